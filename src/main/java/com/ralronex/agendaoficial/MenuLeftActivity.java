/*
 * Side menu that fills the name and e-mail from the PrefUtil session and puts the name's first
 * letter, upper-cased, in the letter icon. The profile and password rows open their screens and
 * close the menu. Help opens the Intercom messenger and leaves the menu open. Log out clears the
 * session and starts LoginActivity as a fresh task. The back arrow only closes the menu.
 */
package com.ralronex.agendaoficial;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.akashandroid90.imageletter.MaterialLetterIcon;
import com.ralronex.agendaoficial.Menu.AlterarSenhaActivity;
import com.ralronex.agendaoficial.Menu.EditarPerfilActivity;
import com.ralronex.agendaoficial.util.PrefUtil;

import io.intercom.android.sdk.Intercom;

/**
 * Side menu opened by the agenda, the calendar and the details: the session's user, edit profile,
 * change password, help and log out.
 */
public class MenuLeftActivity extends AppCompatActivity {

    private MaterialLetterIcon letterIcon;
    private TextView usuarionome, email;
    private ImageView voltar_menu;
    private RelativeLayout perfil, altSenha, meajuda, logout;
    private PrefUtil prefUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_left);

        // Uses the application context, as LoginActivity does, so the same stored session is read.
        prefUtil = new PrefUtil(getApplicationContext());

        letterIcon = findViewById(R.id.letterIcon_menu);
        usuarionome = findViewById(R.id.usuarionome_menu);
        email = findViewById(R.id.email_menu);
        voltar_menu = findViewById(R.id.voltar_menu);
        perfil = findViewById(R.id.perfil_menu);
        altSenha = findViewById(R.id.altsenha_menu);
        meajuda = findViewById(R.id.meajuda_menu);
        logout = findViewById(R.id.logout_menu);

        String nome = prefUtil.getKeyNome();
        usuarionome.setText(nome);
        email.setText(prefUtil.getKeyEmail());
        // Only the first character is used, upper-cased, so a name such as "banda" shows "B".
        letterIcon.setLetter(nome.substring(0, 1).toUpperCase());

        perfil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), EditarPerfilActivity.class));
                // Because the menu finishes, leaving the profile screen returns to whatever opened
                // the menu, not to the menu itself.
                finish();
            }
        });

        altSenha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), AlterarSenhaActivity.class));
                finish();
            }
        });

        meajuda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu stays open behind the messenger.
                Intercom.client().displayMessenger();
            }
        });

        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared before LoginActivity starts, because its onCreate checks PrefUtil for a
                // kept login.
                prefUtil.clearSession();
                // Clears the task, so the agenda is not left behind the login
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });

        voltar_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
