// The host's part of a start: Robolectric stands in for the device. It starts the stub server,
// opens the launcher and its home tab, lets the home screen load, prints the texts that it shows
// and writes a picture of it to target/home.png. Run it with the command in README.md.
package stubserver;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.renledor.finance.R;
import com.renledor.finance.TestServer;
import com.renledor.finance.home.ui.Tab_Home2015A;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1500dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        TestServer.start();
        try {
            final Tab_Home2015A home = TestServer.openHome();
            TestServer.idleUntil(() -> shows(home, R.id.tv_last_1) && shows(home, R.id.comment_text)
                    && shows(home, R.id.headline_text));
            View screen = home.getWindow().getDecorView();
            for (String text : TestServer.shownTexts(screen, new ArrayList<String>())) {
                System.out.println(text);
            }
            Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(picture));
            try (FileOutputStream out = new FileOutputStream("target/home.png")) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("picture: target/home.png");
        } finally {
            TestServer.stop();
        }
    }

    private static boolean shows(Tab_Home2015A home, int id) {
        TextView view = (TextView) home.findViewById(id);
        return view != null && view.getText().length() > 0;
    }
}
