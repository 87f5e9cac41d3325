/*
 * Starts the app from LaunchActivity with Robolectric's native graphics so the first screen can be
 * drawn to real pixels. After the launch screen finishes and MainActivity takes over, the test
 * fetches page 1 of category 0 itself and waits until that first goods title appears among the
 * window's texts. It then writes a PNG of the decor view and a dump of its texts under target/.
 */
package com.wy.kuaikantoutiao.launch;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.google.gson.JsonParser;
import com.wy.kuaikantoutiao.AppTestBase;
import com.wy.kuaikantoutiao.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Starts the app as the launcher does and saves what the first screen shows under target/
 * (launch-screen.png and launch-screen.txt). This is also the README's "start the app" command.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchActivityTest extends AppTestBase {

    @Test
    public void launcherOpensHomeWithGoodsFromTheServer() throws Exception {
        LaunchActivity launch = start(LaunchActivity.class);
        // The launch screen must finish itself, and the activity it moved on to is taken as
        // MainActivity.
        assertTrue(launch.isFinishing());
        MainActivity main = next(launch, MainActivity.class);

        // The first item's short title of page 1, category 0 is the text the home screen must come
        // to show.
        String firstTitle = new JsonParser().parse(post("/api/goods/items", null, "current_page", "1", "cid", "0"))
                .getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().get("itemshorttitle").getAsString();
        View decor = main.getWindow().getDecorView();
        waitFor("home goods", () -> texts(decor).contains(firstTitle));

        File out = new File("target");
        out.mkdirs();
        // The bitmap takes the decor view's laid-out size; drawing needs the native graphics mode
        // to give real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(out, "launch-screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        // Texts are joined one per line and written as UTF-8 so the Chinese labels survive.
        Files.write(new File(out, "launch-screen.txt").toPath(),
                String.join("\n", texts(decor)).getBytes(StandardCharsets.UTF_8));
    }
}
