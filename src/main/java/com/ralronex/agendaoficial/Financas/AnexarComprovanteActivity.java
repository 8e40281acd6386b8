/*
 * Lets the user attach picked images and a text to the Model received under the "model" extra,
 * then upload them in one multipart request. onCreate builds the no-connection snackbar, checks
 * connectivity, sets up a two-page ViewPager and asks the server to verify the subscription of the
 * stored user code. Only a "200" answer wires the page listener and the close, pick and upload
 * buttons, while "300" clears the session and opens a redirect URL. Picked images pile up in lista
 * and refill the pager adapter. At upload time the images and text are read from static fields of
 * ImagensFragment and TextoFragment, and the progress bar is animated in two halves around the
 * request.
 */
package com.ralronex.agendaoficial.Financas;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.androidadvance.topsnackbar.TSnackbar;
import com.ralronex.agendaoficial.FinancasClasse.AnexarComprovantesAdapter;
import com.ralronex.agendaoficial.FinancasClasse.ComprovantesAnexos;
import com.ralronex.agendaoficial.FinancasClasse.Model;
import com.ralronex.agendaoficial.FinancasClasse.UploadComprovantesResponse;
import com.ralronex.agendaoficial.Login.VerificaAssinaturaResponse;
import com.ralronex.agendaoficial.R;
import com.ralronex.agendaoficial.RetrofitService;
import com.ralronex.agendaoficial.util.PrefUtil;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import me.relex.circleindicator.CircleIndicator;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class AnexarComprovanteActivity extends AppCompatActivity {

    //VARIAVEIS
    private static final int RC_CODE_PICKER = 2000;
    private LinearLayoutManager mLayoutManager;
    private ProgressBar loading;
    /**
     * Written only by verificaConexao and read only there to decide whether to show
     * snackbarinternet; no network call is skipped because of it.
     */
    private boolean conectado;
    private Model model;

    //VARIAVEIS ACTIVITY_ANEXAR
    public static ImageView voltar;
    public static ImageView upload;
    public static ImageView anexar;

    //VARIAVEIS VIEWPAGER
    public static ViewPager viewpager;
    private CircleIndicator indicator;
    private AnexarComprovantesAdapter adapter;
    private TextView titulo;

    //VARIAVEIS POJO
    private ArrayList<ComprovantesAnexos> lista = new ArrayList<>();

    /**
     * Replaced on each upload tap by the list held in ImagensFragment, or by a new empty list when
     * that static field is null.
     */
    private ArrayList<ComprovantesAnexos> listacomprovantes = new ArrayList<>();
    /**
     * Copied from TextoFragment.texto on each upload tap; it must not be null there, since equals
     * is called on it.
     */
    private String texto;

    //VARIAVEIS PREFERENCES
    private PrefUtil prefUtil;

    //RETROFIT
    private String baseurl = RetrofitService.BASE_URL;
    private TSnackbar snackbarinternet, snackbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anexar_comprovante);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Must exist before verificaConexao runs, because that method shows it; its "Novamente"
        // action restarts the screen by finishing and relaunching the same intent, extras
        // included.
        snackbarinternet = TSnackbar
                .make(findViewById(R.id.root_anexarcomprovantes), "Sem conexão com a internet.", TSnackbar.LENGTH_INDEFINITE);
        snackbarinternet.setAction("Novamente", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                startActivity(getIntent());
            }
        });
        snackbarinternet.setActionTextColor(Color.parseColor("#0086F9"));
        View sbinternet = snackbarinternet.getView();
        sbinternet.setBackgroundColor(Color.parseColor("#000000"));
        TextView textView = (TextView) sbinternet.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);

        verificaConexao();

        prefUtil = new PrefUtil(getApplicationContext());

        // Requires the launching intent to carry extras with a "model" parcelable; its
        // getCodigo_des value is sent with the upload.
        model = getIntent().getExtras().getParcelable("model");

        //ACTIVITY_ANEXAR
        viewpager = findViewById(R.id.viewpager_anexarcompr);
        indicator = findViewById(R.id.indicator_anexarcompr);
        voltar = findViewById(R.id.close_anexarcompr);
        titulo = findViewById(R.id.titulo_anexarcompr);
        upload = findViewById(R.id.ok_anexarcompr);
        anexar = findViewById(R.id.anexar_anexarcompr);
        loading = findViewById(R.id.loading_anexarcompr);


        // With only two pages, a limit of 2 keeps both page fragments alive, so what the user
        // entered on either page is still there when they switch.
        viewpager.setOffscreenPageLimit(2);
        // The pager starts with a null list and gets a filled adapter only after images are
        // picked.
        adapter = new AnexarComprovantesAdapter(getSupportFragmentManager(), null);
        viewpager.setAdapter(adapter);
        indicator.setViewPager(viewpager);

        // Mirrors onPageSelected for the initial page, which is page 0 right after setAdapter, so
        // the title starts as IMAGENS with the pick button visible.
        switch (viewpager.getCurrentItem()) {
            case 0:
                titulo.setText("IMAGENS");
                anexar.setVisibility(View.VISIBLE);
                break;

            case 1:
                titulo.setText("TEXTO");
                anexar.setVisibility(View.GONE);
                break;
        }

        // Buttons stay without listeners until this check answers "200", so nothing responds to
        // taps before then.
        RetrofitConverterVerificaAssinatura(prefUtil.getKeyCodigo());

    }



    /**
     * Builds a lenient Gson and a client with 300-second connect, write and read timeouts on every
     * call, then sends the four parts. Any HTTP response, successful or not, first animates the
     * bar from 25 to 50. One second later it either shows the error or shows the success message
     * and finishes. A network failure goes straight to mostraErroUpload.
     */
    public void RetrofitUploadComprovantes(RequestBody user, RequestBody msgdespesa, MultipartBody.Part[] imgs, RequestBody msgtxt) {

        verificaConexao();
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        verificaConexao();
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(300, TimeUnit.SECONDS)
                .writeTimeout(300, TimeUnit.SECONDS)
                .readTimeout(300, TimeUnit.SECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseurl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        RetrofitService service = retrofit.create(RetrofitService.class);

        Call<UploadComprovantesResponse> uploadComprovantesResponseCall = service.getUploadComprovante(user, msgdespesa, imgs, msgtxt);
        uploadComprovantesResponseCall.enqueue(new Callback<UploadComprovantesResponse>() {
            @Override
            public void onResponse(Call<UploadComprovantesResponse> call, Response<UploadComprovantesResponse> response) {

                ObjectAnimator animation = ObjectAnimator.ofInt(loading, "Progress", 25,50);
                animation.setDuration(1000);
                animation.start();

                final Handler handler = new Handler();
                // The 1000 ms delay equals the animation length, so the outcome appears only once
                // the bar reaches 50, which is its max set at tap time.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        loading.getProgressDrawable().setColorFilter(Color.parseColor("#f1f1f1"), PorterDuff.Mode.SRC_IN);
                        // A non-2xx status counts as a failure, so the button is re-enabled for a
                        // retry.
                        if (!response.isSuccessful()) {
                            mostraErroUpload();
                            return;
                        }
                        final UploadComprovantesResponse uploadComprovantesResponse = response.body();


                        snackbar = TSnackbar.make(findViewById(R.id.root_anexarcomprovantes), "", TSnackbar.LENGTH_INDEFINITE);
                        snackbar.setActionTextColor(Color.parseColor("#0086F9"));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(Color.parseColor("#000000"));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(Color.WHITE);
                        textView.setGravity(Gravity.LEFT);
                        textView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                        textView.setSingleLine(false);
                        textView.setText("Sucesso! Comprovantes adicionados.");
                        snackbar.show();


                        // Leaves the success message up for 2000 ms before closing; the upload
                        // button stays disabled meanwhile, so no second send can start.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                snackbar.dismiss();
                                finish();
                            }
                        }, 2000);

                    }
                }, 1000);
            }

            @Override
            public void onFailure(Call<UploadComprovantesResponse> call, Throwable t) {
                Log.d("UploadComprovante", "onFailure: " + t.getMessage());
                mostraErroUpload();
            }
        });

    }

    /**
     * The device counts as online only if an active network exists and reports both available and
     * connected; a missing ConnectivityManager counts as offline. Being offline only shows the
     * indefinite snackbar.
     */
    public void verificaConexao() {
        ConnectivityManager conectivtyManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conectivtyManager != null) {
            if (conectivtyManager.getActiveNetworkInfo() != null
                    && conectivtyManager.getActiveNetworkInfo().isAvailable()
                    && conectivtyManager.getActiveNetworkInfo().isConnected()) {
                conectado = true;

            } else {
                conectado = false;

            }
        } else {
            conectado = false;
        }

        if (!conectado) {
            snackbarinternet.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_CODE_PICKER && resultCode == RESULT_OK && data != null) {
            ArrayList<Image> images = (ArrayList<Image>) ImagePicker.getImages(data);
            for (int i = 0; i < images.size(); i++) {
                // The name is the last path segment. Dots become slashes and the name is split, so
                // type[1] is the part after the first dot. For example, "IMG_01.jpg" becomes
                // "IMG_01/jpg", and type[1] is "jpg". nome keeps the slash form. A name with no
                // dot gives a single element, and the type is then empty.
                String[] caminho = (images.get(i).getPath().split("/"));
                String nome = caminho[caminho.length - 1];
                nome = nome.replace(".","/");
                String type[] = nome.split("/");


                try {
                    String caminho2 = getPath(Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), images.get(0).getPath(), null, null)));
                    caminho2 = caminho2.replace(".",",");
                    String caminho3[] = caminho2.split(",");
                    File file = new File(getPath(Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), images.get(0).getPath(), null, null))));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

                // File length in bytes divided by 1024 and rounded up, for example 1500 bytes
                // gives 1.46, shown as " 2 Kb"; a missing file has length 0 and gives " 0 Kb".
                double tamanho = ((double) new File(images.get(i).getPath()).length()/1024);
                String kb = " " + (int) Math.ceil(tamanho) + " Kb";


                try {
                    // The extension comes from type[1] and falls back to an empty string when the
                    // name has no dot.
                    lista.add(new ComprovantesAnexos(nome,kb,type.length > 1 ? type[1] : "", new File(getPath(Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), images.get(i).getPath(), null, null))))));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

            }

            // A new adapter over the full accumulated list replaces the old one, so the images
            // page is rebuilt with every image picked so far.
            adapter = new AnexarComprovantesAdapter(getSupportFragmentManager(), lista);
            viewpager.setAdapter(adapter);
        }
    }


    /**
     * Resolves a content Uri to a file path by querying its DATA column and reading the first row.
     * The Uri must resolve to at least one row. The cursor is closed in finally, even when the
     * read throws.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        try {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            cursor.close();
        }
    }

    /**
     * Empty on purpose, so Back does nothing. The screen is left only through the close button
     * (wired after a "200" check), the snackbar restart, a successful upload or the "300"
     * redirect.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (voltar != null && voltar.getContext() == this) {
            voltar = null;
            upload = null;
            anexar = null;
            viewpager = null;
        }
    }

    /**
     * Resets the bar to 0 and re-enables the upload button disabled at tap time, so the user can
     * send again; upload is checked for null because onDestroy may have cleared the static field.
     */
    private void mostraErroUpload() {
        loading.setProgress(0);
        if (upload != null) {
            upload.setEnabled(true);
        }
        TSnackbar.make(findViewById(R.id.root_anexarcomprovantes), "Falha ao enviar os comprovantes. Tente novamente.", TSnackbar.LENGTH_LONG).show();
    }

    /**
     * Asks the server for the subscription status of usuario. "300" shows a 2000 ms notice, then
     * clears the session, closes every activity in the task with finishAffinity and opens the
     * returned redirect URL in a browser. "200" wires all screen controls. Any other status, or a
     * failure that is only logged, leaves the controls without listeners.
     */
    public void RetrofitConverterVerificaAssinatura(final String usuario) {

        verificaConexao();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RetrofitService service = retrofit.create(RetrofitService.class);
        Call<VerificaAssinaturaResponse> verificaAssinaturaResponseCall = service.getVerificaAssinatura(usuario);
        verificaAssinaturaResponseCall.enqueue(new Callback<VerificaAssinaturaResponse>() {
            @Override
            public void onResponse(Call<VerificaAssinaturaResponse> call, Response<VerificaAssinaturaResponse> response) {

                final VerificaAssinaturaResponse verificaAssinaturaResponse = response.body();
                if(verificaAssinaturaResponse.getStatus().equals("300")) {

                    final TSnackbar snackbar = TSnackbar.make(findViewById(R.id.root_anexarcomprovantes), "Conta temporariamente inativa devido a problemas com sua assinatura. Você será redirecionado para a verficação dos dados.", 2000);
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(Color.parseColor("#000000"));
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(Color.WHITE);
                    textView.setGravity(Gravity.LEFT);
                    textView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    textView.setSingleLine(false);
                    snackbar.show();
                    // Waits the same 2000 ms the snackbar is shown, so the message stays visible
                    // until the task (the agenda below too) closes.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            prefUtil.clearSession();
                            finishAffinity();
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(verificaAssinaturaResponse.getRedireciona()));
                            startActivity(browserIntent);

                        }
                    }, 2000);

                }

                else if (verificaAssinaturaResponse.getStatus().equals("200")) {

                    // Keeps the title and the pick button in step with the page: IMAGENS with the
                    // button on page 0, TEXTO without it on page 1.
                    viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            switch (position) {
                                case 0:
                                    titulo.setText("IMAGENS");
                                    anexar.setVisibility(View.VISIBLE);
                                    break;

                                case 1:
                                    titulo.setText("TEXTO");
                                    anexar.setVisibility(View.GONE);
                                    break;
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });

                    voltar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });

                    anexar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens a multi-select picker (it does not return after the first
                            // image) with folders and the camera shown; the chosen images come
                            // back to onActivityResult under RC_CODE_PICKER.
                            ImagePicker.create(AnexarComprovanteActivity.this) // Activity or Fragment
                                    .returnAfterFirst(false)
                                    .folderMode(true) // folder mode
                                    .folderTitle("Imagens") // folder selection title
                                    .imageTitle("Selecione") // image selection title
                                    .showCamera(true) // show camera
                                    .enableLog(false) // disabling log
                                    .start(RC_CODE_PICKER);

                        }
                    });

                    //RETORNO DOS COMPROVANTES INSERIDOS
                    upload.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The images and text to send come from static fields in the two page
                            // fragments, not from lista, so what those fragments hold at tap time
                            // is what gets uploaded.
                            if(ImagensFragment.listacomprovantes == null) {
                                listacomprovantes = new ArrayList<>();
                            } else {
                                listacomprovantes = ImagensFragment.listacomprovantes;
                            }

                            texto = TextoFragment.texto;

                            // Uploads only when there is at least one image or non-empty text;
                            // otherwise the tap does nothing. The button is disabled so repeated
                            // taps send no second request, and it stays disabled until the upload
                            // fails or the screen finishes.
                            if (listacomprovantes.size() > 0 || !texto.equals("")) {
                                upload.setEnabled(false);

                                // Has one slot per list entry, and each part is named
                                // "comp_pag[i]" after its list index; a null entry leaves its slot
                                // null, so later parts keep their original index.
                                MultipartBody.Part[] arrayAux2 = new MultipartBody.Part[listacomprovantes.size()];
                                for (int i = 0; i < listacomprovantes.size(); i++) {
                                    if (listacomprovantes.get(i) != null) {

                                        File arquivo = new File(listacomprovantes.get(i).getAnexo().getPath());
                                        RequestBody requestFile = RequestBody.create(
                                                MediaType.parse("image/*"), arquivo);

                                        // MultipartBody.Part is used to send also the actual file name

                                        MultipartBody.Part body = MultipartBody.Part.createFormData("comp_pag[" + i + "]", arquivo.getName(), requestFile);

                                        arrayAux2[i] = body;
                                    } else {
                                        arrayAux2[i] = null;
                                    }
                                }

                                // The text part is always sent, as an empty string when no text
                                // was entered.
                                String txtaux = "";

                                if (!texto.equals("")) {
                                    txtaux = texto;
                                }

                                PrefUtil prefUtil = new PrefUtil(getApplicationContext());

                                //PROGRESS ANIMACAO
                                loading.setMax(50);
                                ObjectAnimator animation = ObjectAnimator.ofInt(loading, "Progress", 1, 25);
                                animation.setDuration(1000);
                                animation.start();

                                // Sends the stored user code, the Model's getCodigo_des value, the
                                // image parts and the text, each string wrapped as a text/plain
                                // body.
                                RetrofitUploadComprovantes(RequestBody.create(MediaType.parse("text/plain"), prefUtil.getKeyCodigo()),
                                        RequestBody.create(MediaType.parse("text/plain"), model.getCodigo_des()),
                                        arrayAux2,
                                        RequestBody.create(MediaType.parse("text/plain"), txtaux));
                            }

                        }
                    });
                }

            }

            @Override
            public void onFailure(Call<VerificaAssinaturaResponse> call, Throwable t) {
                Log.d("VerificaAss", "onFailure: " + t.getMessage());
            }
        });
    }
}
