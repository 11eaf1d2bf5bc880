/*
 * Feeds MessageBoxA's expandable alert list from the activity's groups field, reading it afresh on
 * every call instead of holding a copy. Group rows show a date, and child rows show an alert's
 * time, name and content. The list reflects whatever the activity last stored once it is told the
 * data changed.
 */
package com.renledor.finance.a1006.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.renledor.finance.a1006.data.AlertEntry;

/** Date groups, each with its alerts as children. */
class AlertAdapter extends BaseExpandableListAdapter {
    final MessageBoxA activity;
    private final LayoutInflater inflater;

    AlertAdapter(MessageBoxA activity, Context context) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        // Null groups give an empty list instead of an error.
        return activity.groups == null ? 0 : activity.groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's alerts list must be set before the list asks for it; a null list fails
        // here.
        return getGroup(groupPosition).alerts.size();
    }

    @Override
    public AlertGroup getGroup(int groupPosition) {
        return activity.groups.get(groupPosition);
    }

    @Override
    public AlertEntry getChild(int groupPosition, int childPosition) {
        return getGroup(groupPosition).alerts.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, and with hasStableIds false the list does not rely on them
        // across changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row is reused as is, and its text is set every time, so it never shows an
        // earlier group's date.
        View view = convertView != null ? convertView
                : inflater.inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(getGroup(groupPosition).date);
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        View view = convertView != null ? convertView
                : inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        AlertEntry alert = getChild(groupPosition, childPosition);
        ((TextView) view.findViewById(android.R.id.text1)).setText(alert.getTime() + "  " + alert.getName());
        ((TextView) view.findViewById(android.R.id.text2)).setText(alert.getContent());
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows cannot be selected, so tapping an alert does nothing.
        return false;
    }
}
