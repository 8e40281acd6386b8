/*
 * Keeps the signed-in user's session in one private SharedPreferences file: the profile and
 * default artist from a login response, a set of per-area permission flags, and app state such as
 * dates, flags, a position and two comma-joined artist lists. A single editor, created in the
 * Context constructor, is shared by every writer. Each writer puts its values and then calls
 * commit, so changes are saved at once and nothing is left pending between calls. saveDadosLogin
 * fills everything after sign-in, savePermissoes refreshes only the permission flags, and the
 * getters read the stored strings back, returning null for any key never written. isLoggedIn gates
 * logado, which registers the stored user code with Intercom and opens AgendaActivity, while
 * clearSession empties the whole file.
 */
package com.ralronex.agendaoficial.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.ralronex.agendaoficial.AgendaActivity;
import com.ralronex.agendaoficial.Login.Agenda;
import com.ralronex.agendaoficial.Login.ArtistaPadrao;
import com.ralronex.agendaoficial.Login.Compr;
import com.ralronex.agendaoficial.Login.Contratos;
import com.ralronex.agendaoficial.Login.Desp;
import com.ralronex.agendaoficial.Login.Financas;
import com.ralronex.agendaoficial.Login.LoginResponse;
import com.ralronex.agendaoficial.Login.Logistica;
import com.ralronex.agendaoficial.Login.PermissoesResponse;
import com.ralronex.agendaoficial.Login.Usuario;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.identity.Registration;

import java.util.ArrayList;
import java.util.List;

/**
 * Any number of instances can exist at once. Every instance built from a Context opens the same
 * named file, so a value committed through one instance is visible through the others.
 */
public class PrefUtil {

    /**
     * The context that opens the preferences, also used by logado to start AgendaActivity. Only
     * the Context constructor sets it.
     */
    Context _context;
    /**
     * Backing store opened under PREF_NAME. Every getter, isLoggedIn and isEvento read from it
     * directly.
     */
    SharedPreferences pref;
    /**
     * Editor shared by all writers. Puts pile up on this one object until commit, so a writer that
     * put values without committing would leave them to be saved by whichever writer commits next.
     * saveArtEditar and saveArtVer replace it with a fresh editor.
     */
    SharedPreferences.Editor editor;

    /**
     * The file can be read only by the calling app.
     */
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    private Activity activity;

    /**
     * Name of the preferences file. All keys below live in this one file, so clearSession removes
     * every one of them together.
     */
    private static final String PREF_NAME = "AgendaOficial";
    /**
     * Boolean key, set true by saveDadosLogin and read by isLoggedIn. It is removed only when
     * clearSession empties the file.
     */
    private static final String IS_LOGIN = "IsLoggedIn";
    /**
     * Public so other classes can use the same key string. saveEvento stores it as a boolean, not
     * a string.
     */
    public static final String IS_EVENTO = "Is_Evento";

    /**
     * Profile keys, filled from the Usuario part of a login response and read back by the matching
     * getters.
     */
    private static final String KEY_EMAIL = "email";
    private static final String KEY_NOME = "nome";
    private static final String KEY_CODIGO = "codigo";
    private static final String KEY_CLIENTE = "cliente";
    private static final String KEY_GRUPO = "grupo";
    private static final String KEY_FOTO = "foto";
    private static final String KEY_ANOCADASTRO = "anocadastro";
    private static final String KEY_RESERVACLI = "reservacli";

    /**
     * Default-artist keys, filled from the ArtistaPadrao part of a login response. saveArtPadrao
     * also overwrites KEY_CODIGOART on its own, without touching the name or colour.
     */
    private static final String KEY_NOMEART = "nome_art";
    private static final String KEY_CODIGOART = "codigo_art";
    private static final String KEY_COR = "cor";

    /**
     * Agenda permission keys. The seven flags hold whatever string the server sent, with "0"
     * written in place of any null. The page and group code keys are copied as received, with no
     * default.
     */
    private static final String KEY_A_CODIGOPAG = "a_codigopag";
    private static final String KEY_A_CODIGOGRU = "a_codigogru";
    private static final String KEY_A_VIZUALIZAR = "a_vizualizar";
    private static final String KEY_A_INSERIR = "a_inserir";
    private static final String KEY_A_ALTERAR = "a_alterar";
    private static final String KEY_A_DETALHAR = "a_detalhar";
    private static final String KEY_A_EXCLUIR = "a_excluir";
    private static final String KEY_A_IMPRIMIR = "a_imprimir";
    private static final String KEY_A_GRAFICOS = "a_graficos";

    /**
     * Financas permission keys, with the same layout and the same "0" defaults as the agenda
     * group.
     */
    private static final String KEY_F_CODIGOPAG = "f_codigopag";
    private static final String KEY_F_CODIGOGRU = "f_codigogru";
    private static final String KEY_F_VIZUALIZAR = "f_vizualizar";
    private static final String KEY_F_INSERIR = "f_inserir";
    private static final String KEY_F_ALTERAR = "f_alterar";
    private static final String KEY_F_DETALHAR = "f_detalhar";
    private static final String KEY_F_EXCLUIR = "f_excluir";
    private static final String KEY_F_IMPRIMIR = "f_imprimir";
    private static final String KEY_F_GRAFICOS = "f_graficos";

    /**
     * Compromisso permission keys, with the same seven-flag layout and the two code keys, like the
     * agenda group.
     */
    private static final String KEY_C_CODIGOPAG = "c_codigopag";
    private static final String KEY_C_CODIGOGRU = "c_codigogru";
    private static final String KEY_C_VIZUALIZAR = "c_vizualizar";
    private static final String KEY_C_INSERIR = "c_inserir";
    private static final String KEY_C_ALTERAR = "c_alterar";
    private static final String KEY_C_DETALHAR = "c_detalhar";
    private static final String KEY_C_EXCLUIR = "c_excluir";
    private static final String KEY_C_IMPRIMIR = "c_imprimir";
    private static final String KEY_C_GRAFICOS = "c_graficos";

    /**
     * Despesas permission keys. There are only five flags here, with no imprimir or graficos flag
     * and no page or group code keys.
     */
    private static final String KEY_D_VIZUALIZAR = "d_vizualizar";
    private static final String KEY_D_INSERIR = "d_inserir";
    private static final String KEY_D_ALTERAR = "d_alterar";
    private static final String KEY_D_DETALHAR = "d_detalhar";
    private static final String KEY_D_EXCLUIR = "d_excluir";

    /**
     * Contratos permission keys, with the same five flags as the despesas group.
     */
    private static final String KEY_Con_VIZUALIZAR = "con_vizualizar";
    private static final String KEY_Con_INSERIR = "con_inserir";
    private static final String KEY_Con_ALTERAR = "con_alterar";
    private static final String KEY_Con_DETALHAR = "con_detalhar";
    private static final String KEY_Con_EXCLUIR = "con_excluir";

    /**
     * Logistica permission keys, with the same five flags as the despesas group.
     */
    private static final String KEY_L_VIZUALIZAR = "l_vizualizar";
    private static final String KEY_L_INSERIR = "l_inserir";
    private static final String KEY_L_ALTERAR = "l_alterar";
    private static final String KEY_L_DETALHAR = "l_detalhar";
    private static final String KEY_L_EXCLUIR = "l_excluir";

    /**
     * Connection state. saveConectado writes it as a string, not as a boolean.
     */
    private static final String KEY_CONECTADO = "conectado";
    /**
     * Public app-state keys. Each is written by its own save method and read by the matching
     * getter. Because they are public, other classes can refer to the same stored names.
     */
    public static final String KEY_DATAAPP = "dataapp";
    public static final String KEY_ARTSELECT_CAD = "artselect_cad";
    public static final String KEY_FLAGEVE = "flageve";
    public static final String KEY_DATAOFF = "dataoff";
    public static final String KEY_FLAGDET = "flagdet";


    /**
     * Key for the string saved by savePos and returned by getPos.
     */
    public static final String POS = "pos";


    /**
     * Stores only the activity. _context, pref and editor stay null, so the save, get, clear and
     * logado methods need an instance made with the Context constructor.
     */
    public PrefUtil(android.app.Activity activity) {
        this.activity = activity;
    }

    /**
     * Opens the shared file in private mode. Any Context works, since the same file name reaches
     * the same stored data.
     */
    public PrefUtil(Context context) {

        _context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // The editor is made once here and reused by every writer on this instance. Writes from
        // different methods therefore go through the same object until saveArtEditar or saveArtVer
        // replaces it.
        editor = pref.edit();

    }

    /**
     * Stores a full login result. A null response writes nothing and never commits. Otherwise the
     * method marks the session logged in and copies the user and default-artist fields when those
     * parts exist. It then writes every permission flag and commits once at the end, so all values
     * land together.
     */
    public void saveDadosLogin(LoginResponse loginResponse) {

        if (loginResponse != null) {

            // Set for any non-null response, even when the user or artist parts are missing.
            // isLoggedIn then returns true.
            editor.putBoolean(IS_LOGIN, true);

            // A missing user part leaves any profile keys stored by an earlier login as they were.
            if (loginResponse.getUsuario() != null) {
                Usuario usu = loginResponse.getUsuario();

                // Passing null to putString removes the key. A null email, name, code, client or
                // group therefore makes the matching getter return null, not an empty string.
                editor.putString(KEY_EMAIL, usu.getEmail());
                editor.putString(KEY_NOME, usu.getNome());
                editor.putString(KEY_CODIGO, usu.getCodigo());
                editor.putString(KEY_CLIENTE, usu.getCliente());
                editor.putString(KEY_GRUPO, usu.getGrupo());
                // A null photo is stored as the four-letter text "null" instead of removing the
                // key. After such a login, getKeyFoto returns "null", so readers must compare
                // against that text rather than test for null.
                if (usu.getFoto() == null) {
                    editor.putString(KEY_FOTO, "null");
                } else {
                    editor.putString(KEY_FOTO, usu.getFoto());
                }

                // These two fields follow the same rule as the other profile fields: a null value
                // removes the key.
                editor.putString(KEY_ANOCADASTRO, usu.getAno_cadastro());
                editor.putString(KEY_RESERVACLI, usu.getReserva_cli());
            }

            // A missing artist part leaves the previous artist code, name and colour untouched.
            if (loginResponse.getArtista_padrao() != null) {

                ArtistaPadrao artP = loginResponse.getArtista_padrao();

                // The artist code stored here is the same key that saveArtPadrao later overwrites,
                // so the last writer wins.
                editor.putString(KEY_CODIGOART, artP.getCodigo_art());
                editor.putString(KEY_NOMEART, artP.getNome_art());

                editor.putString(KEY_COR, artP.getCor());

            }

            // Each permission area is taken only from the first element of its list, and any later
            // elements are ignored. Each area has its own fallback branch, so one missing area
            // does not affect the others.
            if (loginResponse.getPermissoes() != null) {

                // Requires a non-null, non-empty list whose first element is also non-null. If any
                // of the three tests fails, for example for an empty agenda list, control falls to
                // the else branch, which writes "0" for all seven agenda flags.
                if (loginResponse.getPermissoes().getAgenda() != null && !loginResponse.getPermissoes().getAgenda().isEmpty() && loginResponse.getPermissoes().getAgenda().get(0) != null) {

                    Agenda ag = loginResponse.getPermissoes().getAgenda().get(0);

                    // The page and group codes have no "0" fallback. A null code removes its key,
                    // and the else branch does not write them at all, so codes from an earlier
                    // save survive when the area is absent.
                    editor.putString(KEY_A_CODIGOPAG, ag.getCodigo_pag());
                    editor.putString(KEY_A_CODIGOGRU, ag.getCodigo_gru());

                    // Each flag falls back to "0" when null. For example, visualizar "1" with
                    // inserir null stores "1" and "0", so getKeyAVizualizar returns "1" and
                    // getKeyAInserir returns "0".
                    if (ag.getVisualizar() == null) {
                        editor.putString(KEY_A_VIZUALIZAR, "0");
                    } else {
                        editor.putString(KEY_A_VIZUALIZAR, ag.getVisualizar());
                    }

                    if (ag.getInserir() == null) {
                        editor.putString(KEY_A_INSERIR, "0");
                    } else {
                        editor.putString(KEY_A_INSERIR, ag.getInserir());
                    }

                    if (ag.getAlterar() == null) {
                        editor.putString(KEY_A_ALTERAR, "0");
                    } else {
                        editor.putString(KEY_A_ALTERAR, ag.getAlterar());
                    }

                    if (ag.getDetalhar() == null) {
                        editor.putString(KEY_A_DETALHAR, "0");
                    } else {
                        editor.putString(KEY_A_DETALHAR, ag.getDetalhar());
                    }

                    if (ag.getExcluir() == null) {
                        editor.putString(KEY_A_EXCLUIR, "0");
                    } else {
                        editor.putString(KEY_A_EXCLUIR, ag.getExcluir());
                    }

                    if (ag.getImprimir() == null) {
                        editor.putString(KEY_A_IMPRIMIR, "0");
                    } else {
                        editor.putString(KEY_A_IMPRIMIR, ag.getImprimir());
                    }

                    if (ag.getGraficos() == null) {
                        editor.putString(KEY_A_GRAFICOS, "0");
                    } else {
                        editor.putString(KEY_A_GRAFICOS, ag.getGraficos());
                    }

                } else {

                    // No usable agenda entry: all seven flags become "0", and the two code keys
                    // keep their previous values.
                    editor.putString(KEY_A_VIZUALIZAR, "0");
                    editor.putString(KEY_A_INSERIR, "0");
                    editor.putString(KEY_A_ALTERAR, "0");
                    editor.putString(KEY_A_DETALHAR, "0");
                    editor.putString(KEY_A_EXCLUIR, "0");
                    editor.putString(KEY_A_IMPRIMIR, "0");
                    editor.putString(KEY_A_GRAFICOS, "0");
                }

                // Same three-part test and "0" fallbacks as the agenda block, applied to the first
                // Financas entry.
                if (loginResponse.getPermissoes().getFinancas() != null && !loginResponse.getPermissoes().getFinancas().isEmpty() && loginResponse.getPermissoes().getFinancas().get(0) != null) {

                    Financas fn = loginResponse.getPermissoes().getFinancas().get(0);

                    // Copied as received. A null code removes KEY_F_CODIGOPAG or KEY_F_CODIGOGRU,
                    // so the matching getter returns null.
                    editor.putString(KEY_F_CODIGOPAG, fn.getCodigo_pag());
                    editor.putString(KEY_F_CODIGOGRU, fn.getCodigo_gru());

                    if (fn.getVisualizar() == null) {
                        editor.putString(KEY_F_VIZUALIZAR, "0");
                    } else {
                        editor.putString(KEY_F_VIZUALIZAR, fn.getVisualizar());
                    }

                    if (fn.getInserir() == null) {
                        editor.putString(KEY_F_INSERIR, "0");
                    } else {
                        editor.putString(KEY_F_INSERIR, fn.getInserir());
                    }

                    if (fn.getAlterar() == null) {
                        editor.putString(KEY_F_ALTERAR, "0");
                    } else {
                        editor.putString(KEY_F_ALTERAR, fn.getAlterar());
                    }

                    if (fn.getDetalhar() == null) {
                        editor.putString(KEY_F_DETALHAR, "0");
                    } else {
                        editor.putString(KEY_F_DETALHAR, fn.getDetalhar());
                    }

                    if (fn.getExcluir() == null) {
                        editor.putString(KEY_F_EXCLUIR, "0");
                    } else {
                        editor.putString(KEY_F_EXCLUIR, fn.getExcluir());
                    }

                    if (fn.getImprimir() == null) {
                        editor.putString(KEY_F_IMPRIMIR, "0");
                    } else {
                        editor.putString(KEY_F_IMPRIMIR, fn.getImprimir());
                    }

                    if (fn.getGraficos() == null) {
                        editor.putString(KEY_F_GRAFICOS, "0");
                    } else {
                        editor.putString(KEY_F_GRAFICOS, fn.getGraficos());
                    }

                } else {
                    // No usable Financas entry: its seven flags become "0", and its code keys are
                    // left alone.
                    editor.putString(KEY_F_VIZUALIZAR, "0");
                    editor.putString(KEY_F_INSERIR, "0");
                    editor.putString(KEY_F_ALTERAR, "0");
                    editor.putString(KEY_F_DETALHAR, "0");
                    editor.putString(KEY_F_EXCLUIR, "0");
                    editor.putString(KEY_F_IMPRIMIR, "0");
                    editor.putString(KEY_F_GRAFICOS, "0");
                }

                // Compromisso follows the agenda pattern: only the first element is used, codes
                // are copied as received, and every flag defaults to "0".
                if (loginResponse.getPermissoes().getCompromisso() != null && !loginResponse.getPermissoes().getCompromisso().isEmpty() && loginResponse.getPermissoes().getCompromisso().get(0) != null) {

                    Compr cp = loginResponse.getPermissoes().getCompromisso().get(0);

                    editor.putString(KEY_C_CODIGOPAG, cp.getCodigo_pag());
                    editor.putString(KEY_C_CODIGOGRU, cp.getCodigo_gru());

                    if (cp.getVisualizar() == null) {
                        editor.putString(KEY_C_VIZUALIZAR, "0");
                    } else {
                        editor.putString(KEY_C_VIZUALIZAR, cp.getVisualizar());
                    }

                    if (cp.getInserir() == null) {
                        editor.putString(KEY_C_INSERIR, "0");
                    } else {
                        editor.putString(KEY_C_INSERIR, cp.getInserir());
                    }

                    if (cp.getAlterar() == null) {
                        editor.putString(KEY_C_ALTERAR, "0");
                    } else {
                        editor.putString(KEY_C_ALTERAR, cp.getAlterar());
                    }

                    if (cp.getDetalhar() == null) {
                        editor.putString(KEY_C_DETALHAR, "0");
                    } else {
                        editor.putString(KEY_C_DETALHAR, cp.getDetalhar());
                    }

                    if (cp.getExcluir() == null) {
                        editor.putString(KEY_C_EXCLUIR, "0");
                    } else {
                        editor.putString(KEY_C_EXCLUIR, cp.getExcluir());
                    }

                    if (cp.getImprimir() == null) {
                        editor.putString(KEY_C_IMPRIMIR, "0");
                    } else {
                        editor.putString(KEY_C_IMPRIMIR, cp.getImprimir());
                    }

                    if (cp.getGraficos() == null) {
                        editor.putString(KEY_C_GRAFICOS, "0");
                    } else {
                        editor.putString(KEY_C_GRAFICOS, cp.getGraficos());
                    }

                } else {
                    // No usable Compromisso entry: its seven flags become "0", and its code keys
                    // are left alone.
                    editor.putString(KEY_C_VIZUALIZAR, "0");
                    editor.putString(KEY_C_INSERIR, "0");
                    editor.putString(KEY_C_ALTERAR, "0");
                    editor.putString(KEY_C_DETALHAR, "0");
                    editor.putString(KEY_C_EXCLUIR, "0");
                    editor.putString(KEY_C_IMPRIMIR, "0");
                    editor.putString(KEY_C_GRAFICOS, "0");
                }

                // Despesas has five flags and no code keys, so only those five are written in
                // either branch.
                if (loginResponse.getPermissoes().getDespesas() != null && !loginResponse.getPermissoes().getDespesas().isEmpty() && loginResponse.getPermissoes().getDespesas().get(0) != null) {

                    Desp dp = loginResponse.getPermissoes().getDespesas().get(0);

                    // Same null-to-"0" rule. For example, excluir null stores "0", so
                    // getKeyDExcluir returns "0".
                    if (dp.getVisualizar() == null) {
                        editor.putString(KEY_D_VIZUALIZAR, "0");
                    } else {
                        editor.putString(KEY_D_VIZUALIZAR, dp.getVisualizar());
                    }

                    if (dp.getInserir() == null) {
                        editor.putString(KEY_D_INSERIR, "0");
                    } else {
                        editor.putString(KEY_D_INSERIR, dp.getInserir());
                    }

                    if (dp.getAlterar() == null) {
                        editor.putString(KEY_D_ALTERAR, "0");
                    } else {
                        editor.putString(KEY_D_ALTERAR, dp.getAlterar());
                    }

                    if (dp.getDetalhar() == null) {
                        editor.putString(KEY_D_DETALHAR, "0");
                    } else {
                        editor.putString(KEY_D_DETALHAR, dp.getDetalhar());
                    }

                    if (dp.getExcluir() == null) {
                        editor.putString(KEY_D_EXCLUIR, "0");
                    } else {
                        editor.putString(KEY_D_EXCLUIR, dp.getExcluir());
                    }

                } else {
                    // No usable Despesas entry: its five flags become "0".
                    editor.putString(KEY_D_VIZUALIZAR, "0");
                    editor.putString(KEY_D_INSERIR, "0");
                    editor.putString(KEY_D_ALTERAR, "0");
                    editor.putString(KEY_D_DETALHAR, "0");
                    editor.putString(KEY_D_EXCLUIR, "0");
                }

                // Contratos uses the same five-flag handling as despesas, taken from the first
                // element only.
                if (loginResponse.getPermissoes().getContratos() != null && !loginResponse.getPermissoes().getContratos().isEmpty() && loginResponse.getPermissoes().getContratos().get(0) != null) {

                    Contratos con = loginResponse.getPermissoes().getContratos().get(0);

                    if (con.getVisualizar() == null) {
                        editor.putString(KEY_Con_VIZUALIZAR, "0");
                    } else {
                        editor.putString(KEY_Con_VIZUALIZAR, con.getVisualizar());
                    }

                    if (con.getInserir() == null) {
                        editor.putString(KEY_Con_INSERIR, "0");
                    } else {
                        editor.putString(KEY_Con_INSERIR, con.getInserir());
                    }

                    if (con.getAlterar() == null) {
                        editor.putString(KEY_Con_ALTERAR, "0");
                    } else {
                        editor.putString(KEY_Con_ALTERAR, con.getAlterar());
                    }

                    if (con.getDetalhar() == null) {
                        editor.putString(KEY_Con_DETALHAR, "0");
                    } else {
                        editor.putString(KEY_Con_DETALHAR, con.getDetalhar());
                    }

                    if (con.getExcluir() == null) {
                        editor.putString(KEY_Con_EXCLUIR, "0");
                    } else {
                        editor.putString(KEY_Con_EXCLUIR, con.getExcluir());
                    }

                } else {

                    // No usable Contratos entry: its five flags become "0".
                    editor.putString(KEY_Con_VIZUALIZAR, "0");
                    editor.putString(KEY_Con_INSERIR, "0");
                    editor.putString(KEY_Con_ALTERAR, "0");
                    editor.putString(KEY_Con_DETALHAR, "0");
                    editor.putString(KEY_Con_EXCLUIR, "0");
                }

                // Logistica uses the same five-flag handling, taken from the first element only.
                if (loginResponse.getPermissoes().getLogistica() != null && !loginResponse.getPermissoes().getLogistica().isEmpty() && loginResponse.getPermissoes().getLogistica().get(0) != null) {

                    Logistica lg = loginResponse.getPermissoes().getLogistica().get(0);

                    if (lg.getVisualizar() == null) {
                        editor.putString(KEY_L_VIZUALIZAR, "0");
                    } else {
                        editor.putString(KEY_L_VIZUALIZAR, lg.getVisualizar());
                    }

                    if (lg.getInserir() == null) {
                        editor.putString(KEY_L_INSERIR, "0");
                    } else {
                        editor.putString(KEY_L_INSERIR, lg.getInserir());
                    }

                    if (lg.getAlterar() == null) {
                        editor.putString(KEY_L_ALTERAR, "0");
                    } else {
                        editor.putString(KEY_L_ALTERAR, lg.getAlterar());
                    }

                    if (lg.getDetalhar() == null) {
                        editor.putString(KEY_L_DETALHAR, "0");
                    } else {
                        editor.putString(KEY_L_DETALHAR, lg.getDetalhar());
                    }

                    if (lg.getExcluir() == null) {
                        editor.putString(KEY_L_EXCLUIR, "0");
                    } else {
                        editor.putString(KEY_L_EXCLUIR, lg.getExcluir());
                    }
                } else {
                    // No usable Logistica entry: its five flags become "0".
                    editor.putString(KEY_L_VIZUALIZAR, "0");
                    editor.putString(KEY_L_INSERIR, "0");
                    editor.putString(KEY_L_ALTERAR, "0");
                    editor.putString(KEY_L_DETALHAR, "0");
                    editor.putString(KEY_L_EXCLUIR, "0");

                }
            } else {
                // No permissions object at all: the 36 flags across the six areas (7 + 7 + 7 + 5 +
                // 5 + 5) are all forced to "0". The six code keys keep whatever an earlier save
                // left.
                editor.putString(KEY_A_VIZUALIZAR, "0");
                editor.putString(KEY_A_INSERIR, "0");
                editor.putString(KEY_A_ALTERAR, "0");
                editor.putString(KEY_A_DETALHAR, "0");
                editor.putString(KEY_A_EXCLUIR, "0");
                editor.putString(KEY_A_IMPRIMIR, "0");
                editor.putString(KEY_A_GRAFICOS, "0");
                editor.putString(KEY_F_VIZUALIZAR, "0");
                editor.putString(KEY_F_INSERIR, "0");
                editor.putString(KEY_F_ALTERAR, "0");
                editor.putString(KEY_F_DETALHAR, "0");
                editor.putString(KEY_F_EXCLUIR, "0");
                editor.putString(KEY_F_IMPRIMIR, "0");
                editor.putString(KEY_F_GRAFICOS, "0");
                editor.putString(KEY_C_VIZUALIZAR, "0");
                editor.putString(KEY_C_INSERIR, "0");
                editor.putString(KEY_C_ALTERAR, "0");
                editor.putString(KEY_C_DETALHAR, "0");
                editor.putString(KEY_C_EXCLUIR, "0");
                editor.putString(KEY_C_IMPRIMIR, "0");
                editor.putString(KEY_C_GRAFICOS, "0");
                editor.putString(KEY_D_VIZUALIZAR, "0");
                editor.putString(KEY_D_INSERIR, "0");
                editor.putString(KEY_D_ALTERAR, "0");
                editor.putString(KEY_D_DETALHAR, "0");
                editor.putString(KEY_D_EXCLUIR, "0");
                editor.putString(KEY_Con_VIZUALIZAR, "0");
                editor.putString(KEY_Con_INSERIR, "0");
                editor.putString(KEY_Con_ALTERAR, "0");
                editor.putString(KEY_Con_DETALHAR, "0");
                editor.putString(KEY_Con_EXCLUIR, "0");
                editor.putString(KEY_L_VIZUALIZAR, "0");
                editor.putString(KEY_L_INSERIR, "0");
                editor.putString(KEY_L_ALTERAR, "0");
                editor.putString(KEY_L_DETALHAR, "0");
                editor.putString(KEY_L_EXCLUIR, "0");

            }

            // One synchronous commit for everything put above. Its boolean result is not checked.
            editor.commit();
        }
    }

    /**
     * Writes the event flag and commits at once. isEvento reads it back and returns false until
     * this has been called.
     */
    public void saveEvento(boolean ev) {
        editor.putBoolean(IS_EVENTO, ev);
        editor.commit();
    }

    /**
     * Stores the position string under POS. getPos returns null until this has been called or
     * after clearSession.
     */
    public void savePos(String p) {
        editor.putString(POS, p);
        editor.commit();
    }

    /**
     * Stores the app date string under the public KEY_DATAAPP key and commits immediately.
     */
    public void saveDataApp(String data) {
        editor.putString(KEY_DATAAPP, data);
        editor.commit();
    }

    /**
     * Replaces only the default artist code. The artist name and colour saved by saveDadosLogin
     * stay as they were, and a later login overwrites this code again.
     */
    public void saveArtPadrao(String artP) {
        editor.putString(KEY_CODIGOART, artP);
        editor.commit();
    }

    /**
     * Stores the artist selection string under KEY_ARTSELECT_CAD and commits immediately.
     */
    public void saveArtSelect_Cad(String art) {
        editor.putString(KEY_ARTSELECT_CAD, art);
        editor.commit();
    }

    /**
     * Stores the connection state as a plain string. getKeyConectado returns exactly what was
     * passed, or null if it was never set.
     */
    public void saveConectado(String conectado) {
        editor.putString(KEY_CONECTADO, conectado);
        editor.commit();
    }

    /**
     * Stores the event flag string under KEY_FLAGEVE. This is a separate key from the boolean
     * IS_EVENTO flag.
     */
    public void saveFlagEve(String flageve) {
        editor.putString(KEY_FLAGEVE, flageve);
        editor.commit();
    }

    /**
     * Stores the offline date string under KEY_DATAOFF and commits immediately.
     */
    public void saveDataOff(String dataoff) {
        editor.putString(KEY_DATAOFF, dataoff);
        editor.commit();
    }

    /**
     * Stores the flag string under KEY_FLAGDET and commits immediately.
     */
    public void saveFlagDet(String flagdet) {
        editor.putString(KEY_FLAGDET, flagdet);
        editor.commit();
    }


    /**
     * Each getter from here down passes null as the default. A key that was never written, was
     * removed by a null put, or was wiped by clearSession therefore reads as null, so callers must
     * handle null before comparing.
     */
    public String getKeyConectado() {
        return pref.getString(KEY_CONECTADO, null);
    }

    public String getKeyEmail() {
        return pref.getString(KEY_EMAIL, null);
    }

    public String getKeyNome() {
        return pref.getString(KEY_NOME, null);
    }

    public String getKeyCodigo() {
        return pref.getString(KEY_CODIGO, null);
    }

    public String getKeyCliente() {
        return pref.getString(KEY_CLIENTE, null);
    }

    public String getKeyGrupo() {
        return pref.getString(KEY_GRUPO, null);
    }

    public String getKeyFoto() {
        // After a login with no photo this returns the text "null", not null. A null result means
        // no login has stored the key yet.
        return pref.getString(KEY_FOTO, null);
    }

    public String getKeyAnocadastro() {
        return pref.getString(KEY_ANOCADASTRO, null);
    }

    public String getKeyReservacli() {
        return pref.getString(KEY_RESERVACLI, null);
    }

    public String getKeyCodigoArt() {
        // Returns the code from the last login or from saveArtPadrao, whichever ran later.
        return pref.getString(KEY_CODIGOART, null);
    }

    public String getKeyNomeart() {
        return pref.getString(KEY_NOMEART, null);
    }

    public String getKeyCor() {
        return pref.getString(KEY_COR, null);
    }

    /**
     * The code getters can return null even after login, because the code keys are written only
     * when their area has a usable first entry.
     */
    public String getKeyACodigopag() {
        return pref.getString(KEY_A_CODIGOPAG, null);
    }

    public String getKeyACodigogru() {
        return pref.getString(KEY_A_CODIGOGRU, null);
    }

    /**
     * The flag getters return null only before any login or permission save. After one of those,
     * every flag holds either the server string or "0".
     */
    public String getKeyAVizualizar() {
        return pref.getString(KEY_A_VIZUALIZAR, null);
    }

    public String getKeyAInserir() {
        return pref.getString(KEY_A_INSERIR, null);
    }

    public String getKeyAAlterar() {
        return pref.getString(KEY_A_ALTERAR, null);
    }

    public String getKeyADetalhar() {
        return pref.getString(KEY_A_DETALHAR, null);
    }

    public String getKeyAExcluir() {
        return pref.getString(KEY_A_EXCLUIR, null);
    }

    public String getKeyAImprimir() {
        return pref.getString(KEY_A_IMPRIMIR, null);
    }

    public String getKeyAGraficos() {
        return pref.getString(KEY_A_GRAFICOS, null);
    }

    public String getKeyFCodigopag() {
        return pref.getString(KEY_F_CODIGOPAG, null);
    }

    public String getKeyFCodigogru() {
        return pref.getString(KEY_F_CODIGOGRU, null);
    }

    public String getKeyFVizualizar() {
        return pref.getString(KEY_F_VIZUALIZAR, null);
    }

    public String getKeyFInserir() {
        return pref.getString(KEY_F_INSERIR, null);
    }

    public String getKeyFAlterar() {
        return pref.getString(KEY_F_ALTERAR, null);
    }

    public String getKeyFDetalhar() {
        return pref.getString(KEY_F_DETALHAR, null);
    }

    public String getKeyFExcluir() {
        return pref.getString(KEY_F_EXCLUIR, null);
    }

    public String getKeyFImprimir() {
        return pref.getString(KEY_F_IMPRIMIR, null);
    }

    public String getKeyFGraficos() {
        return pref.getString(KEY_F_GRAFICOS, null);
    }

    public String getKeyCCodigopag() {
        return pref.getString(KEY_C_CODIGOPAG, null);
    }

    public String getKeyCCodigogru() {
        return pref.getString(KEY_C_CODIGOGRU, null);
    }

    public String getKeyCVizualizar() {
        return pref.getString(KEY_C_VIZUALIZAR, null);
    }

    public String getKeyCInserir() {
        return pref.getString(KEY_C_INSERIR, null);
    }

    public String getKeyCAlterar() {
        return pref.getString(KEY_C_ALTERAR, null);
    }

    public String getKeyCDetalhar() {
        return pref.getString(KEY_C_DETALHAR, null);
    }

    public String getKeyCExcluir() {
        return pref.getString(KEY_C_EXCLUIR, null);
    }

    public String getKeyCImprimir() {
        return pref.getString(KEY_C_IMPRIMIR, null);
    }

    public String getKeyCGraficos() {
        return pref.getString(KEY_C_GRAFICOS, null);
    }

    /**
     * The despesas, contratos and logistica getters read the five-flag groups, which have no
     * matching code or imprimir getters.
     */
    public String getKeyDVizualizar() {
        return pref.getString(KEY_D_VIZUALIZAR, null);
    }

    public String getKeyDInserir() {
        return pref.getString(KEY_D_INSERIR, null);
    }

    public String getKeyDAlterar() {
        return pref.getString(KEY_D_ALTERAR, null);
    }

    public String getKeyDDetalhar() {
        return pref.getString(KEY_D_DETALHAR, null);
    }

    public String getKeyDExcluir() {
        return pref.getString(KEY_D_EXCLUIR, null);
    }

    public String getKeyConVizualizar() {
        return pref.getString(KEY_Con_VIZUALIZAR, null);
    }

    public String getKeyConInserir() {
        return pref.getString(KEY_Con_INSERIR, null);
    }

    public String getKeyConAlterar() {
        return pref.getString(KEY_Con_ALTERAR, null);
    }

    public String getKeyConDetalhar() {
        return pref.getString(KEY_Con_DETALHAR, null);
    }

    public String getKeyConExcluir() {
        return pref.getString(KEY_Con_EXCLUIR, null);
    }

    public String getKeyLVizualizar() {
        return pref.getString(KEY_L_VIZUALIZAR, null);
    }

    public String getKeyLInserir() {
        return pref.getString(KEY_L_INSERIR, null);
    }

    public String getKeyLAlterar() {
        return pref.getString(KEY_L_ALTERAR, null);
    }

    public String getKeylDetalhar() {
        return pref.getString(KEY_L_DETALHAR, null);
    }

    public String getKeyLExcluir() {
        return pref.getString(KEY_L_EXCLUIR, null);
    }

    /**
     * Returns the string from savePos, or null if none was saved.
     */
    public String getPos() {
        return pref.getString(POS, null);
    }

    public String getKeyDataapp() {
        return pref.getString(KEY_DATAAPP, null);
    }

    public String getKeyArtselectCad() {
        return pref.getString(KEY_ARTSELECT_CAD, null);
    }

    /**
     * Returns the string flag from saveFlagEve. It is separate from the boolean that isEvento
     * reads.
     */
    public String getKeyFlageve() {
        return pref.getString(KEY_FLAGEVE, null);
    }

    public String getKeyDataoff() {
        return pref.getString(KEY_DATAOFF, null);
    }

    public String getKeyFlagdet() {
        return pref.getString(KEY_FLAGDET, null);
    }

    /**
     * Removes every key in the file, including the login and event flags and both artist lists,
     * and commits. Afterwards isLoggedIn and isEvento return false and every getter returns null.
     */
    public void clearSession() {

        editor.clear();
        editor.commit();

    }

    /**
     * False when no login has been saved or after clearSession. logado uses it as its gate.
     */
    public boolean isLoggedIn() {
        return pref.getBoolean(IS_LOGIN, false);
    }

    /**
     * Reads the boolean written by saveEvento, defaulting to false.
     */
    public boolean isEvento() {
        return pref.getBoolean(IS_EVENTO, false);
    }

    /**
     * Does nothing unless isLoggedIn is true. Otherwise it registers the stored user code with
     * Intercom as an identified user, then opens AgendaActivity from the stored context.
     */
    public void logado() {
        if (isLoggedIn()) {

            // The Intercom identity is built from the user code saved under KEY_CODIGO at login,
            // read through getKeyCodigo.
            Registration registration = Registration.create().withUserId(getKeyCodigo());
            Intercom.client().registerIdentifiedUser(registration);

            // FLAG_ACTIVITY_NEW_TASK allows the start from a non-Activity context such as an
            // application context. FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing
            // AgendaActivity in that task instead of stacking another copy on top.
            Intent i = new Intent(_context, AgendaActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Boolean extra named EXIT, set to true for the started activity to read.
            i.putExtra("EXIT", true);
            _context.startActivity(i);
        }
    }

    /**
     * Joins the list with a comma after every element, so ["3", "7"] is stored as "3,7,". An
     * element that contains a comma comes back as two entries, and a null element is stored as the
     * text "null".
     */
    public void saveArtEditar(ArrayList<String> arteditar) {

        StringBuilder stringBuilder = new StringBuilder();
        for (String ae : arteditar) {
            stringBuilder.append(ae).append(",");
        }
        // A fresh editor replaces the shared one. Every other writer commits before returning, so
        // no pending puts are dropped by the swap.
        editor = pref.edit();
        editor.putString("artistas_editar", stringBuilder.toString());
        editor.commit();
    }

    /**
     * Splits the stored text on commas. String.split drops trailing empty strings, so "3,7," loads
     * as ["3", "7"]. When nothing is stored, or an empty list was saved, the text is "", which
     * splits into one empty string, so the result has size 1, not 0.
     */
    public List<String> loadArtEditar() {

        String[] itemsAE = pref.getString("artistas_editar", "").split(",");

        List<String> items = new ArrayList<>();
        // Copies the parts into a new ArrayList, so the caller gets a modifiable list it can add
        // to or remove from.
        for (int i = 0; i < itemsAE.length; i++) items.add(itemsAE[i]);
        return items;

    }

    /**
     * Same format as saveArtEditar under its own key, so ["2"] is stored as "2,". The two lists
     * never overwrite each other.
     */
    public void saveArtVer(ArrayList<String> artver) {

        StringBuilder stringBuilder = new StringBuilder();
        for (String av : artver) {
            stringBuilder.append(av).append(",");
        }
        // Replaces the shared editor, as saveArtEditar does, before writing and committing.
        editor = pref.edit();
        editor.putString("artistas_ver", stringBuilder.toString());
        editor.commit();
    }

    /**
     * Same parsing as loadArtEditar. This includes the single empty entry returned when nothing is
     * stored.
     */
    public List<String> loadArtVer() {

        String[] itemsAV = pref.getString("artistas_ver", "").split(",");

        List<String> items = new ArrayList<>();
        for (int i = 0; i < itemsAV.length; i++) items.add(itemsAV[i]);
        return items;
    }

    /**
     * Refreshes only the permission keys from a separate permissions response, using the same
     * per-area rules as saveDadosLogin. It does not touch the login flag, profile or artist keys,
     * and a null response writes and commits nothing.
     */
    public void savePermissoes(PermissoesResponse permissoesResponse) {

        if (permissoesResponse != null) {

            if (permissoesResponse.getPermissoes() != null) {

                // Only the first agenda entry is used, and only if the list is non-null, non-empty
                // and its first element is non-null.
                if (permissoesResponse.getPermissoes().getAgenda() != null && !permissoesResponse.getPermissoes().getAgenda().isEmpty() && permissoesResponse.getPermissoes().getAgenda().get(0) != null) {

                    Agenda ag = permissoesResponse.getPermissoes().getAgenda().get(0);

                    // Codes are copied as received. A null code removes its key, and an absent
                    // area leaves the old codes in place.
                    editor.putString(KEY_A_CODIGOPAG, ag.getCodigo_pag());
                    editor.putString(KEY_A_CODIGOGRU, ag.getCodigo_gru());

                    // Flags default to "0" when null. For example, an entry with excluir null and
                    // imprimir "1" stores "0" for excluir and "1" for imprimir.
                    if (ag.getVisualizar() == null) {
                        editor.putString(KEY_A_VIZUALIZAR, "0");
                    } else {
                        editor.putString(KEY_A_VIZUALIZAR, ag.getVisualizar());
                    }

                    if (ag.getInserir() == null) {
                        editor.putString(KEY_A_INSERIR, "0");
                    } else {
                        editor.putString(KEY_A_INSERIR, ag.getInserir());
                    }

                    if (ag.getAlterar() == null) {
                        editor.putString(KEY_A_ALTERAR, "0");
                    } else {
                        editor.putString(KEY_A_ALTERAR, ag.getAlterar());
                    }

                    if (ag.getDetalhar() == null) {
                        editor.putString(KEY_A_DETALHAR, "0");
                    } else {
                        editor.putString(KEY_A_DETALHAR, ag.getDetalhar());
                    }

                    if (ag.getExcluir() == null) {
                        editor.putString(KEY_A_EXCLUIR, "0");
                    } else {
                        editor.putString(KEY_A_EXCLUIR, ag.getExcluir());
                    }

                    if (ag.getImprimir() == null) {
                        editor.putString(KEY_A_IMPRIMIR, "0");
                    } else {
                        editor.putString(KEY_A_IMPRIMIR, ag.getImprimir());
                    }

                    if (ag.getGraficos() == null) {
                        editor.putString(KEY_A_GRAFICOS, "0");
                    } else {
                        editor.putString(KEY_A_GRAFICOS, ag.getGraficos());
                    }

                } else {

                    // No usable agenda entry: all seven flags become "0", and the codes keep their
                    // previous values.
                    editor.putString(KEY_A_VIZUALIZAR, "0");
                    editor.putString(KEY_A_INSERIR, "0");
                    editor.putString(KEY_A_ALTERAR, "0");
                    editor.putString(KEY_A_DETALHAR, "0");
                    editor.putString(KEY_A_EXCLUIR, "0");
                    editor.putString(KEY_A_IMPRIMIR, "0");
                    editor.putString(KEY_A_GRAFICOS, "0");
                }

                // Financas uses the same test and defaults, taken from the first entry.
                if (permissoesResponse.getPermissoes().getFinancas() != null && !permissoesResponse.getPermissoes().getFinancas().isEmpty() && permissoesResponse.getPermissoes().getFinancas().get(0) != null) {

                    Financas fn = permissoesResponse.getPermissoes().getFinancas().get(0);

                    editor.putString(KEY_F_CODIGOPAG, fn.getCodigo_pag());
                    editor.putString(KEY_F_CODIGOGRU, fn.getCodigo_gru());

                    if (fn.getVisualizar() == null) {
                        editor.putString(KEY_F_VIZUALIZAR, "0");
                    } else {
                        editor.putString(KEY_F_VIZUALIZAR, fn.getVisualizar());
                    }

                    if (fn.getInserir() == null) {
                        editor.putString(KEY_F_INSERIR, "0");
                    } else {
                        editor.putString(KEY_F_INSERIR, fn.getInserir());
                    }

                    if (fn.getAlterar() == null) {
                        editor.putString(KEY_F_ALTERAR, "0");
                    } else {
                        editor.putString(KEY_F_ALTERAR, fn.getAlterar());
                    }

                    if (fn.getDetalhar() == null) {
                        editor.putString(KEY_F_DETALHAR, "0");
                    } else {
                        editor.putString(KEY_F_DETALHAR, fn.getDetalhar());
                    }

                    if (fn.getExcluir() == null) {
                        editor.putString(KEY_F_EXCLUIR, "0");
                    } else {
                        editor.putString(KEY_F_EXCLUIR, fn.getExcluir());
                    }

                    if (fn.getImprimir() == null) {
                        editor.putString(KEY_F_IMPRIMIR, "0");
                    } else {
                        editor.putString(KEY_F_IMPRIMIR, fn.getImprimir());
                    }

                    if (fn.getGraficos() == null) {
                        editor.putString(KEY_F_GRAFICOS, "0");
                    } else {
                        editor.putString(KEY_F_GRAFICOS, fn.getGraficos());
                    }

                } else {
                    // No usable Financas entry: its seven flags become "0".
                    editor.putString(KEY_F_VIZUALIZAR, "0");
                    editor.putString(KEY_F_INSERIR, "0");
                    editor.putString(KEY_F_ALTERAR, "0");
                    editor.putString(KEY_F_DETALHAR, "0");
                    editor.putString(KEY_F_EXCLUIR, "0");
                    editor.putString(KEY_F_IMPRIMIR, "0");
                    editor.putString(KEY_F_GRAFICOS, "0");
                }

                // Compromisso uses the same test and defaults, and its two code keys are copied as
                // received.
                if (permissoesResponse.getPermissoes().getCompromisso() != null && !permissoesResponse.getPermissoes().getCompromisso().isEmpty() && permissoesResponse.getPermissoes().getCompromisso().get(0) != null) {

                    Compr cp = permissoesResponse.getPermissoes().getCompromisso().get(0);

                    editor.putString(KEY_C_CODIGOPAG, cp.getCodigo_pag());
                    editor.putString(KEY_C_CODIGOGRU, cp.getCodigo_gru());

                    if (cp.getVisualizar() == null) {
                        editor.putString(KEY_C_VIZUALIZAR, "0");
                    } else {
                        editor.putString(KEY_C_VIZUALIZAR, cp.getVisualizar());
                    }

                    if (cp.getInserir() == null) {
                        editor.putString(KEY_C_INSERIR, "0");
                    } else {
                        editor.putString(KEY_C_INSERIR, cp.getInserir());
                    }

                    if (cp.getAlterar() == null) {
                        editor.putString(KEY_C_ALTERAR, "0");
                    } else {
                        editor.putString(KEY_C_ALTERAR, cp.getAlterar());
                    }

                    if (cp.getDetalhar() == null) {
                        editor.putString(KEY_C_DETALHAR, "0");
                    } else {
                        editor.putString(KEY_C_DETALHAR, cp.getDetalhar());
                    }

                    if (cp.getExcluir() == null) {
                        editor.putString(KEY_C_EXCLUIR, "0");
                    } else {
                        editor.putString(KEY_C_EXCLUIR, cp.getExcluir());
                    }

                    if (cp.getImprimir() == null) {
                        editor.putString(KEY_C_IMPRIMIR, "0");
                    } else {
                        editor.putString(KEY_C_IMPRIMIR, cp.getImprimir());
                    }

                    if (cp.getGraficos() == null) {
                        editor.putString(KEY_C_GRAFICOS, "0");
                    } else {
                        editor.putString(KEY_C_GRAFICOS, cp.getGraficos());
                    }

                } else {
                    // No usable Compromisso entry: its seven flags become "0".
                    editor.putString(KEY_C_VIZUALIZAR, "0");
                    editor.putString(KEY_C_INSERIR, "0");
                    editor.putString(KEY_C_ALTERAR, "0");
                    editor.putString(KEY_C_DETALHAR, "0");
                    editor.putString(KEY_C_EXCLUIR, "0");
                    editor.putString(KEY_C_IMPRIMIR, "0");
                    editor.putString(KEY_C_GRAFICOS, "0");
                }

                // Despesas writes its five flags only, with no code keys.
                if (permissoesResponse.getPermissoes().getDespesas() != null && !permissoesResponse.getPermissoes().getDespesas().isEmpty() && permissoesResponse.getPermissoes().getDespesas().get(0) != null) {

                    Desp dp = permissoesResponse.getPermissoes().getDespesas().get(0);

                    if (dp.getVisualizar() == null) {
                        editor.putString(KEY_D_VIZUALIZAR, "0");
                    } else {
                        editor.putString(KEY_D_VIZUALIZAR, dp.getVisualizar());
                    }

                    if (dp.getInserir() == null) {
                        editor.putString(KEY_D_INSERIR, "0");
                    } else {
                        editor.putString(KEY_D_INSERIR, dp.getInserir());
                    }

                    if (dp.getAlterar() == null) {
                        editor.putString(KEY_D_ALTERAR, "0");
                    } else {
                        editor.putString(KEY_D_ALTERAR, dp.getAlterar());
                    }

                    if (dp.getDetalhar() == null) {
                        editor.putString(KEY_D_DETALHAR, "0");
                    } else {
                        editor.putString(KEY_D_DETALHAR, dp.getDetalhar());
                    }

                    if (dp.getExcluir() == null) {
                        editor.putString(KEY_D_EXCLUIR, "0");
                    } else {
                        editor.putString(KEY_D_EXCLUIR, dp.getExcluir());
                    }

                } else {
                    // No usable Despesas entry: its five flags become "0".
                    editor.putString(KEY_D_VIZUALIZAR, "0");
                    editor.putString(KEY_D_INSERIR, "0");
                    editor.putString(KEY_D_ALTERAR, "0");
                    editor.putString(KEY_D_DETALHAR, "0");
                    editor.putString(KEY_D_EXCLUIR, "0");
                }

                // Contratos writes its five flags only, from the first entry.
                if (permissoesResponse.getPermissoes().getContratos() != null && !permissoesResponse.getPermissoes().getContratos().isEmpty() && permissoesResponse.getPermissoes().getContratos().get(0) != null) {

                    Contratos con = permissoesResponse.getPermissoes().getContratos().get(0);

                    if (con.getVisualizar() == null) {
                        editor.putString(KEY_Con_VIZUALIZAR, "0");
                    } else {
                        editor.putString(KEY_Con_VIZUALIZAR, con.getVisualizar());
                    }

                    if (con.getInserir() == null) {
                        editor.putString(KEY_Con_INSERIR, "0");
                    } else {
                        editor.putString(KEY_Con_INSERIR, con.getInserir());
                    }

                    if (con.getAlterar() == null) {
                        editor.putString(KEY_Con_ALTERAR, "0");
                    } else {
                        editor.putString(KEY_Con_ALTERAR, con.getAlterar());
                    }

                    if (con.getDetalhar() == null) {
                        editor.putString(KEY_Con_DETALHAR, "0");
                    } else {
                        editor.putString(KEY_Con_DETALHAR, con.getDetalhar());
                    }

                    if (con.getExcluir() == null) {
                        editor.putString(KEY_Con_EXCLUIR, "0");
                    } else {
                        editor.putString(KEY_Con_EXCLUIR, con.getExcluir());
                    }

                } else {

                    // No usable Contratos entry: its five flags become "0".
                    editor.putString(KEY_Con_VIZUALIZAR, "0");
                    editor.putString(KEY_Con_INSERIR, "0");
                    editor.putString(KEY_Con_ALTERAR, "0");
                    editor.putString(KEY_Con_DETALHAR, "0");
                    editor.putString(KEY_Con_EXCLUIR, "0");
                }

                // Logistica writes its five flags only, from the first entry.
                if (permissoesResponse.getPermissoes().getLogistica() != null && !permissoesResponse.getPermissoes().getLogistica().isEmpty() && permissoesResponse.getPermissoes().getLogistica().get(0) != null) {

                    Logistica lg = permissoesResponse.getPermissoes().getLogistica().get(0);

                    if (lg.getVisualizar() == null) {
                        editor.putString(KEY_L_VIZUALIZAR, "0");
                    } else {
                        editor.putString(KEY_L_VIZUALIZAR, lg.getVisualizar());
                    }

                    if (lg.getInserir() == null) {
                        editor.putString(KEY_L_INSERIR, "0");
                    } else {
                        editor.putString(KEY_L_INSERIR, lg.getInserir());
                    }

                    if (lg.getAlterar() == null) {
                        editor.putString(KEY_L_ALTERAR, "0");
                    } else {
                        editor.putString(KEY_L_ALTERAR, lg.getAlterar());
                    }

                    if (lg.getDetalhar() == null) {
                        editor.putString(KEY_L_DETALHAR, "0");
                    } else {
                        editor.putString(KEY_L_DETALHAR, lg.getDetalhar());
                    }

                    if (lg.getExcluir() == null) {
                        editor.putString(KEY_L_EXCLUIR, "0");
                    } else {
                        editor.putString(KEY_L_EXCLUIR, lg.getExcluir());
                    }
                } else {
                    // No usable Logistica entry: its five flags become "0".
                    editor.putString(KEY_L_VIZUALIZAR, "0");
                    editor.putString(KEY_L_INSERIR, "0");
                    editor.putString(KEY_L_ALTERAR, "0");
                    editor.putString(KEY_L_DETALHAR, "0");
                    editor.putString(KEY_L_EXCLUIR, "0");

                }
            } else {
                // No permissions object: all 36 flags become "0", while the code keys and every
                // non-permission key stay as they were.
                editor.putString(KEY_A_VIZUALIZAR, "0");
                editor.putString(KEY_A_INSERIR, "0");
                editor.putString(KEY_A_ALTERAR, "0");
                editor.putString(KEY_A_DETALHAR, "0");
                editor.putString(KEY_A_EXCLUIR, "0");
                editor.putString(KEY_A_IMPRIMIR, "0");
                editor.putString(KEY_A_GRAFICOS, "0");
                editor.putString(KEY_F_VIZUALIZAR, "0");
                editor.putString(KEY_F_INSERIR, "0");
                editor.putString(KEY_F_ALTERAR, "0");
                editor.putString(KEY_F_DETALHAR, "0");
                editor.putString(KEY_F_EXCLUIR, "0");
                editor.putString(KEY_F_IMPRIMIR, "0");
                editor.putString(KEY_F_GRAFICOS, "0");
                editor.putString(KEY_C_VIZUALIZAR, "0");
                editor.putString(KEY_C_INSERIR, "0");
                editor.putString(KEY_C_ALTERAR, "0");
                editor.putString(KEY_C_DETALHAR, "0");
                editor.putString(KEY_C_EXCLUIR, "0");
                editor.putString(KEY_C_IMPRIMIR, "0");
                editor.putString(KEY_C_GRAFICOS, "0");
                editor.putString(KEY_D_VIZUALIZAR, "0");
                editor.putString(KEY_D_INSERIR, "0");
                editor.putString(KEY_D_ALTERAR, "0");
                editor.putString(KEY_D_DETALHAR, "0");
                editor.putString(KEY_D_EXCLUIR, "0");
                editor.putString(KEY_Con_VIZUALIZAR, "0");
                editor.putString(KEY_Con_INSERIR, "0");
                editor.putString(KEY_Con_ALTERAR, "0");
                editor.putString(KEY_Con_DETALHAR, "0");
                editor.putString(KEY_Con_EXCLUIR, "0");
                editor.putString(KEY_L_VIZUALIZAR, "0");
                editor.putString(KEY_L_INSERIR, "0");
                editor.putString(KEY_L_ALTERAR, "0");
                editor.putString(KEY_L_DETALHAR, "0");
                editor.putString(KEY_L_EXCLUIR, "0");

            }

            // One synchronous commit, so the refreshed flags are all saved together before the
            // method returns.
            editor.commit();
        }
    }
}
