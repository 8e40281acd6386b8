package com.ralronex.agendaoficial;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): the backend stand-in on a free loopback port, the app pointed at it, the
 * manifest's launcher activity launched by Robolectric as a new user first sees it, and a PNG of the
 * screen written to target/ (-Dscreenshot.out to choose the file). Run with `mvn -q test -Dtest=Inicio`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class Inicio {

    @Test
    public void iniciar() throws Exception {
        BackendTeste.iniciar();
        Application app = RuntimeEnvironment.getApplication();
        Intent inicio = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> tela = Class.forName(inicio.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(tela, inicio).setup().get();
        shadowOf(getMainLooper()).idle();
        View raiz = activity.getWindow().getDecorView();
        Bitmap imagem = Bitmap.createBitmap(raiz.getWidth(), raiz.getHeight(), Bitmap.Config.ARGB_8888);
        raiz.draw(new Canvas(imagem));
        String arquivo = System.getProperty("screenshot.out", "target/inicio.png");
        try (FileOutputStream saida = new FileOutputStream(arquivo)) {
            imagem.compress(Bitmap.CompressFormat.PNG, 100, saida);
        }
        System.out.println("Start: " + activity.getClass().getSimpleName() + " on " + System.getProperty("baseurl") + ", screen in " + arquivo);
    }
}
