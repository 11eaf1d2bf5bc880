/*
 * One unit of loading work run through execute; ConfigLoadTask and ListLoadTask implement it.
 */
package com.renledor.finance.home.ui;

public interface UpdateTask {
	public void execute();
}
