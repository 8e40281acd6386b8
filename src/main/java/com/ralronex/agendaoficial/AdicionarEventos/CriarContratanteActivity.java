package com.ralronex.agendaoficial.AdicionarEventos;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.androidadvance.topsnackbar.TSnackbar;
import com.ralronex.agendaoficial.AdicionarClasses.Cidades;
import com.ralronex.agendaoficial.AdicionarClasses.CidadesResponse;
import com.ralronex.agendaoficial.AdicionarClasses.Estados;
import com.ralronex.agendaoficial.AdicionarClasses.EstadosResponse;
import com.ralronex.agendaoficial.AdicionarClasses.InserirContratanteResponse;
import com.ralronex.agendaoficial.AdicionarClasses.Paises;
import com.ralronex.agendaoficial.AdicionarClasses.PaisesResponse;
import com.ralronex.agendaoficial.Login.VerificaAssinaturaResponse;
import com.ralronex.agendaoficial.R;
import com.ralronex.agendaoficial.RetrofitService;
import com.ralronex.agendaoficial.util.MaskEditUtil;
import com.ralronex.agendaoficial.util.PrefUtil;
import com.rilixtech.CountryCodePicker;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Screen that registers a contratante (contracting party). It first checks the subscription. On
 * success it sets up the type form and loads countries, then states, then cities in a chain. It
 * finishes with RESULT_OK carrying "codigoContratante" and "nome", or with RESULT_CANCELED.
 */
public class CriarContratanteActivity extends AppCompatActivity {

    private List<String> paises;
    private List<String> estados;
    private List<String> tipo;
    private List<String> cidades;
    private ArrayAdapter<String> dataAdapterP;
    private ArrayAdapter<String> dataAdapterE;
    private ArrayAdapter<String> dataAdapterC;
    private ArrayAdapter<String> dataAdapterT;
    private EditText nome;
    private EditText nomefantasia;
    private EditText razao;
    private ImageView ok;
    private ImageView cancel;
    private ProgressBar loading;
    private Spinner spinnerpais;
    private Spinner spinnerest;
    private Spinner spinnertipo;
    private AutoCompleteTextView autocompletecidades;
    private String baseurl = RetrofitService.BASE_URL;
    boolean flag = false;
    /**
     * Gate checked by the ok button. It is set to true only in the city item-click handler. It is
     * reset to false whenever the states spinner fires, whether to a real state or back to
     * "Selecione".
     */
    private static boolean isCidade = false;
    private static CidadesResponse cidadesResponse;
    /**
     * Holds the code of the last picked city and is sent as the cidade parameter on insert. It is
     * only written when a picked name matches, so after a state change it keeps the previous
     * city's code until a new pick.
     */
    public static String cidadeStatic;
    private RelativeLayout rlCidades;
    private RelativeLayout rlEstados;
    private RelativeLayout rlLoadCid;
    private RelativeLayout rlLoadEst;
    private TSnackbar snackbar;
    /**
     * Returned to the caller as "codigoContratante". It is only set from the insert response.
     */
    private static String codigo = "";
    private LinearLayout llfisica;
    private LinearLayout lljuridica;
    private PrefUtil prefUtil;
    private CountryCodePicker ccpFone;
    private EditText etEmail;
    private EditText etFone;
    private String lastChar;
    private boolean conectado;
    private TSnackbar snackbarinternet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_criar_contratante);
        //Exibindo a barra de notificação.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //SnackBar Sem conexão com a internet.
        snackbarinternet = TSnackbar.make(findViewById(R.id.root_criarcontratante), "Sem conexão com a internet.", TSnackbar.LENGTH_INDEFINITE);
        // Retries by finishing and relaunching with the same intent. This reruns onCreate and the
        // whole request chain from the subscription check onward.
        snackbarinternet.setAction("Novamente", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                startActivity(getIntent());
            }
        });
        snackbarinternet.setActionTextColor(Color.parseColor("#0086F9"));
        View snackbarView = snackbarinternet.getView();
        snackbarView.setBackgroundColor(Color.BLACK);
        // snackbar_text is the text view inside the TSnackbar layout, restyled here.
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        // Must run after snackbarinternet is built, because verificaConexao shows it when offline.
        // It only warns: the requests below still go out without a connection.
        verificaConexao();

        //Instanciando as descrições dos EditText e os botões;
        nome = (EditText) findViewById(R.id.nome_criarcontratante);
        nomefantasia = (EditText) findViewById(R.id.nomefantasia_criarcontratante);
        razao = (EditText) findViewById(R.id.razao_criarcontratante);
        ok = (ImageView) findViewById(R.id.ok_criarcontratante);
        cancel = (ImageView) findViewById(R.id.close_criarcontratante);
        loading = (ProgressBar) findViewById(R.id.loading_AddContratante);



        //Instanciando os Spinners e Autocomplete
        spinnerpais = (Spinner) findViewById(R.id.spinnerpais_criarcontratante);
        spinnerest = (Spinner) findViewById(R.id.spinnerest_criarcontratante);
        spinnertipo = (Spinner) findViewById(R.id.spinnertipoContr);
        autocompletecidades = (AutoCompleteTextView) findViewById(R.id.autocompleteCidades_criarcontratante);

        //Instanciando o RelativeLayout de carregamento das cidades e estados.
        rlLoadEst = (RelativeLayout) findViewById(R.id.rlLoadEst_criarcontratante);
        rlLoadCid = (RelativeLayout) findViewById(R.id.rlLoadCid_criarcontratante);
        rlCidades = (RelativeLayout) findViewById(R.id.rlGetCidades_criarcontratante);
        rlEstados = (RelativeLayout) findViewById(R.id.rlGetEstados_criarcontratante);
        llfisica = (LinearLayout) findViewById(R.id.llfisica);
        lljuridica = (LinearLayout) findViewById(R.id.lljuridica);
        ccpFone = (CountryCodePicker) findViewById(R.id.ccpFone_criarcontratante);
        etEmail = (EditText) findViewById(R.id.email_criarcontratante);
        etFone = (EditText) findViewById(R.id.telefone_criarcontratante);



        //Instanciando o PrefUtil
        prefUtil = new PrefUtil(getApplicationContext());
        // Nothing else on the screen is wired here. The ok and cancel listeners, the type spinner,
        // the phone mask and the country, state and city chain are set up only after the
        // subscription check answers "200". With any other status, or on failure, the form stays
        // inert.
        RetrofitConverterVerificaAssinatura(prefUtil.getKeyCodigo());
    }

    //Método que faz a requisição dos Paises, consumindo a API.
    public void RetrofitConverterPaises(){

        //Verifica a conexão
        verificaConexao();

        //Instanciando o objeto Retrofit com a url base da API e sua ferramenta de conversão GSON.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseurl).addConverterFactory(GsonConverterFactory.create()).build();

        //Instanciando a interface que contém os métodos da API.
        RetrofitService service = retrofit.create(RetrofitService.class);

        //Consumindo o método da API.
        Call<PaisesResponse> paisesResponseCall = service.getPaises();

        //Adicionando os métodos de sucesso ou falha a resposta da API.
        paisesResponseCall.enqueue(new Callback<PaisesResponse>() {
            @Override
            public void onResponse(Call<PaisesResponse> call, Response<PaisesResponse> response) {

                //Instanciando o objeto paises response, contendo a resposta da API.
                final PaisesResponse paisesResponse = response.body();

                //Validando se a resposta da API foi 200 isto é: sucesso.
                if (paisesResponse != null && paisesResponse.getStatus().equals("200")) {

                    //Instanciando o objeto paises.
                    paises = new ArrayList<>();

                    //Adicionando o elemento Selecione ao spinner de paises para ele ser o primeiro do spinner.
                    paises.add("Selecione");

                    /*Laço de repetição vai até o tamanho da listagem dos paises da resposta da API, e a validação de nulo,
                    adicionando no objeto paises e servindo para popular o Spinner.
                    */

                    for (int i = 0; i < paisesResponse.getPaises().size(); i++) {
                        if (paisesResponse.getPaises().get(i).getNome_pai() != null) {

                            // Adicionando o nome do pais no objeto paises.
                            paises.add(paisesResponse.getPaises().get(i).getNome_pai());
                        }
                    }

                    //Instanciando o dataAdapterP(Data Adapter de Paises) e setando a listagem dos paises.
                    dataAdapterP = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item_evento, paises) {

                        // Only the dropdown row is changed. Position 0 shows a gray hint, but the
                        // list entry itself stays "Selecione", so the closed spinner and every
                        // equals("Selecione") check still see that value.
                        @Override
                        public View getDropDownView(int position, View convertView, ViewGroup parent) {

                            View view = super.getDropDownView(position, convertView, parent);

                            TextView tv = (TextView) view;
                            //Se index(getSelectedItemPosition) == 0, dar um destaque para o Hint.
                            if (position == 0) {
                                tv.setTextColor(Color.GRAY);
                                tv.setText("Selecione um País:");
                            } else {
                                tv.setTextColor(Color.BLACK);
                            }
                            return view;
                        }
                    };

                    //Setando o adapter do spinner de Pais com valores vindos do dataAdapterP.
                    spinnerpais.setAdapter(dataAdapterP);
                    //Setando o DropDownViewResource o layout que o spinner terá.
                    dataAdapterP.setDropDownViewResource(R.layout.spinner_dropdown_item_evento);

                    //Objeto string que é respónsavel por receber o codigo do paise e ser enviado ao próximo método RetrofitConverterEstados();
                    String codigo = "";

                    //Laço responsável por procurar na listagem de paises, o objeto de nome contendo o valor do Brasil.
                    for (int i = 0; i < paisesResponse.getPaises().size(); i++) {
                        // The offset of one skips the "Selecione" hint at position 0 of the
                        // spinner list. For example, API item 30 named "Brasil" maps to spinner
                        // position 31. This lines up only while no earlier country had a null
                        // name, since nulls were not added to the list.
                        if (paisesResponse.getPaises().get(i).getNome_pai() != null && paisesResponse.getPaises().get(i).getNome_pai().equals("Brasil"))
                            spinnerpais.setSelection(i + 1);
                        if (paisesResponse.getPaises().get(i).getNome_pai() != null)
                            //Comparando o item selecionando do spinner de paises com o nome do paises, capturando seu codigo e passando como parâmetro para o método, RetrofitConverterEstados();
                            if (spinnerpais.getItemAtPosition(spinnerpais.getSelectedItemPosition()).toString().equals(paisesResponse.getPaises().get(i).getNome_pai()))
                                codigo = paisesResponse.getPaises().get(i).getCodigo_pai();
                    }

                    //Segue para o próximo método, passando o codigo do pais e demais informações da API.
                    RetrofitConverterEstados(codigo, paisesResponse);

                    //Verifica se o item selecionado no spinner de paises é igual a "Selecione".
                    if (spinnerpais.getItemAtPosition(spinnerpais.getSelectedItemPosition()).toString().equals("Selecione")) {

                        //Adicionando a lista com com valor "Aguardando País".
                        estados = new ArrayList<>();
                        estados.add("Aguardando País");

                        //Instanciando o adapter dos estados e passando a lista de valor "Aguardando País".
                        dataAdapterE = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item_evento, estados) {

                            // Same hint rendering as the country dropdown: position 0 is gray with
                            // the state hint.
                            @Override
                            public View getDropDownView(int position, View convertView, ViewGroup parent) {

                                View view = super.getDropDownView(position, convertView, parent);

                                TextView tv = (TextView) view;
                                //Se index(getSelectedItemPosition) == 0, dar um destaque para o Hint.
                                if (position == 0) {
                                    tv.setTextColor(Color.GRAY);
                                    tv.setText("Selecione um Estado:");
                                } else {
                                    tv.setTextColor(Color.BLACK);
                                }
                                return view;
                            }
                        };

                        //(spinner_dropdown_item_evento) Trata-se de um plano de fundo cinza nos itens do spinner.
                        spinnerest.setAdapter(dataAdapterE);
                        dataAdapterE.setDropDownViewResource(R.layout.spinner_dropdown_item_evento);
                    }
                }
            }

            @Override
            public void onFailure(Call<PaisesResponse> call, Throwable t) {
                Log.d("Paises", "onFailure: " + t.getMessage());
            }
        });
    }

    //Método que faz a requisição dos Estados de acordo com o codigo do País, consumindo a API.
    public void RetrofitConverterEstados(String pais, final PaisesResponse listPaises){

        //Verifica a conexão
        verificaConexao();

        //Instanciando o objeto Retrofit com a url base da API e sua ferramenta de conversão GSON.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseurl).addConverterFactory(GsonConverterFactory.create()).build();

        //Instanciando a interface que contém os métodos da API.
        RetrofitService service = retrofit.create(RetrofitService.class);

        //Consumindo o método da API.
        Call<EstadosResponse> estadosResponseCall = service.getEstados(pais);

        //Adicionando os métodos de sucesso ou falha a resposta da API.
        estadosResponseCall.enqueue(new Callback<EstadosResponse>() {
            @Override
            public void onResponse(Call<EstadosResponse> call, Response<EstadosResponse> response) {
                //rlLoadEst é o RelativeLayout que contem as informações do usuário de o Loading deve ser visivel ou não.
                rlLoadEst.setVisibility(View.GONE);

                //Setando a cor da linha do spinner para sua cor original.
                spinnerest.getBackground().setColorFilter(Color.parseColor("#000000"), PorterDuff.Mode.SRC_ATOP);

                //Instânciando o objeto estadosResponse com a resposta da API.
                final EstadosResponse estadosResponse = response.body();

                //Validando se a resposta da API foi 200 isto é: sucesso.
                if (estadosResponse != null && estadosResponse.getStatus().equals("200")) {

                    //Instânciando o objeto estados.
                    estados = new ArrayList<>();

                    //Adicionando no objeto estados o elemento "Selecione" para ser o primeiro do spinner de Estados.
                    estados.add("Selecione");

                    /*Laço de repetição vai até o tamanho da listagem dos estados da resposta da API, e a validação de nulo,
                    adicionando no objeto estados e servindo para popular o Spinner.
                    */
                    for (int i = 0; i < estadosResponse.getEstados().size(); i++) {
                        if (estadosResponse.getEstados().get(i).getNome_est() != null) {

                            //Adicionando o nome do Estado no objeto estados.
                            estados.add(estadosResponse.getEstados().get(i).getNome_est());
                        }
                    }

                    //Instânciando o dataAdapaterE e populando com o objeto estados.
                    dataAdapterE = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item_evento, estados) {

                        @Override
                        public View getDropDownView(int position, View convertView, ViewGroup parent) {

                            View view = super.getDropDownView(position, convertView, parent);

                            TextView tv = (TextView) view;
                            //Se index(getSelectedItemPosition) == 0, dar um destaque para o Hint.
                            if (position == 0) {
                                tv.setTextColor(Color.GRAY);
                                tv.setText("Selecione um Estado:");
                            } else {
                                tv.setTextColor(Color.BLACK);
                            }
                            return view;
                        }
                    };

                    //Setando o adapter do spinner de Estados com valores vindos do dataAdapaterE.
                    spinnerest.setAdapter(dataAdapterE);

                    //Setando o DropDownViewResource o layout que o spinner terá.
                    dataAdapterE.setDropDownViewResource(R.layout.spinner_dropdown_item_evento);

                    //Objeto string que é respónsavel por receber o codigo do Estado e ser enviado ao próximo método RetrofitConverterCidades();
                    String codigo = "";

                    //Laço responsável por percorrer a resposta da API e capturando o codigo do estado selecionado em outro spinner.
                    for (int i = 0; i < estadosResponse.getEstados().size(); i++) {
                        if (estadosResponse.getEstados().get(i).getNome_est() != null) {
                            //Comparando o item selecionando do spinner de estados com o nome do estados, capturando seu codigo e passando como parâmetro para o método, RetrofitConverterCIDADES();
                            if (spinnerest.getItemAtPosition(spinnerest.getSelectedItemPosition()).toString().equals(estadosResponse.getEstados().get(i).getNome_est())) {
                                codigo = estadosResponse.getEstados().get(i).getCodigo_est();
                            }
                        }
                    }

                    // The city loading overlay is shown only when a real state is selected; with
                    // "Selecione" the area stays as it was.
                    if (!spinnerest.getItemAtPosition(spinnerest.getSelectedItemPosition()).toString().equals("Selecione")) {
                        //VALIDAÇÃO DA CIDADE SE OU NÃO SELECIONADA.
                        rlCidades.setVisibility(View.VISIBLE);
                        rlLoadCid.setVisibility(View.VISIBLE);
                    }

                    //Segue para o próximo método, passando o codigo do Estados e demais informações da API.
                    RetrofitConverterCidades(codigo, estadosResponse);

                    /*INICIANDO O EVENTO ONCLICK DO SPINNER DE PAISES,
                        caso seja selecionado um país, instaciando um método que fará a requisição dos estados,
                        passando o codigo do país e realizando as persistências necessárias.
                    */
                    spinnerpais.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {


                            // "Selecione" is the only value treated as "no country".
                            if (!spinnerpais.getItemAtPosition(spinnerpais.getSelectedItemPosition()).toString().equals("Selecione")) {

                                //Objeto String codigo que é respónsavel por receber o codigo do paise e ser enviado ao próximo método RetrofitConverterEstados();
                                String codigo = "";

                                //Laço responsável por procurar na listagem de paises o país selecionado.
                                for (int i = 0; i < listPaises.getPaises().size(); i++) {

                                    //Comparando o item selecionando do spinner de paises com o nome do paises, capturando seu codigo e passando como parâmetro para o método, RetrofitConverterEstados();
                                    if (spinnerpais.getItemAtPosition(spinnerpais.getSelectedItemPosition()).toString().equals(listPaises.getPaises().get(i).getNome_pai())) {
                                        codigo = listPaises.getPaises().get(i).getCodigo_pai();
                                    }
                                }

                                //VALIDAÇÃO DO ESTADOS SE OU NÃO SELECIONADO.
                                if (!spinnerpais.getItemAtPosition(spinnerpais.getSelectedItemPosition()).toString().equals("Selecione")) {
                                    //Tornando visível o RelativeLayout que contem as informações do usuário de o Loading deve ser visivel ou não.
                                    rlEstados.setVisibility(View.VISIBLE);
                                    rlLoadEst.setVisibility(View.VISIBLE);
                                    // A transparent underline hides the spinner line while the
                                    // loading overlay covers it. The states response sets it back
                                    // to black.
                                    spinnerest.getBackground().setColorFilter(Color.parseColor("#00000000"), PorterDuff.Mode.SRC_ATOP);
                                }

                                //Segue para o próximo método, passando o codigo do País e demais informações da API.
                                RetrofitConverterEstados(codigo, listPaises);

                            } else {

                                // Setando a cor da linha do spinner para preto.
                                spinnerest.getBackground().setColorFilter(Color.parseColor("#000000"), PorterDuff.Mode.SRC_ATOP);

                                //Adicionando a lista com com valor "Aguardando País".
                                estados = new ArrayList<>();
                                estados.add("Aguardando País");

                                //Instanciando o adapter dos estados e passando a lista de valor "Aguardando País".
                                dataAdapterE = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item_evento, estados) {

                                    @Override
                                    public View getDropDownView(int position, View convertView, ViewGroup parent) {

                                        View view = super.getDropDownView(position, convertView, parent);

                                        TextView tv = (TextView) view;
                                        //Se index(getSelectedItemPosition) == 0, dar um destaque para o Hint.
                                        if (position == 0) {
                                            tv.setTextColor(Color.GRAY);
                                            tv.setText("Selecione um Estado:");
                                        } else {
                                            tv.setTextColor(Color.BLACK);
                                        }
                                        return view;
                                    }
                                };

                                //(spinner_dropdown_item_evento) Trata-se de um plano de fundo cinza nos itens do spinner.
                                spinnerest.setAdapter(dataAdapterE);
                                dataAdapterE.setDropDownViewResource(R.layout.spinner_dropdown_item_evento);

                                //Limpa o autocomplete de cidades, deixando sempre em aguardando Estado.
                                autocompletecidades.setHint("Aguardando Estado");
                                autocompletecidades.setText("");
                                //Esvaziando a lista de cidades do AutoCompleteTextView.
                                cidades = new ArrayList<>();
                                // An empty adapter leaves the city field with no suggestions until
                                // a state is chosen.
                                dataAdapterC = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_dropdown_item_evento, cidades);
                                autocompletecidades.setAdapter(dataAdapterC);

                            }

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {


                        }


                    });

                    /*INICIANDO O EVENTO ONCLICK DO SPINNER DE ESTADOS,
                        caso seja selecionado qualquer ITEM, instaciando um método que fará a requisição das cidades,
                        passando o codigo do Estado e realizando as persistências necessárias.
                    */
                    spinnerest.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                            //Realizando as validações necessárias ao item selecionado.
                            if (!spinnerest.getItemAtPosition(spinnerest.getSelectedItemPosition()).toString().equals("Selecione")) {

                                //VERIFICANDO SE O ITEM ESTADO APÓS SER SELECIONADO ESTÁ TUDO CERTO.
                                //Objeto string que contera o codigo do Estado selecionado.
                                String codigo = "";
                                // Clears any city text from the previous state before the new list
                                // arrives.
                                autocompletecidades.setText("");

                                //VALIDADAÇÃO DO ITEM ANTERIOR, se isCidade == false, ou seja o serviço aguarda o preenchimento do AutoCompleteTextView(Cidades)
                                isCidade = false;

                                //Tornando visível o RelativeLayout que contem as informações do usuário de o Loading deve ser visivel ou não.
                                rlCidades.setVisibility(View.VISIBLE);
                                rlLoadCid.setVisibility(View.VISIBLE);

                                //Laço responsável por percorrer a resposta da API e capturando o codigo do estado selecionado em outro spinner.
                                for (int i = 0; i < estadosResponse.getEstados().size(); i++) {
                                    if (estadosResponse.getEstados().get(i).getNome_est() != null) {

                                        //Comparando o item selecionando do spinner de estados com o nome do estados, capturando seu codigo e passando como parâmetro para o método, RetrofitConverterCidades();
                                        if (spinnerest.getItemAtPosition(spinnerest.getSelectedItemPosition()).toString().equals(estadosResponse.getEstados().get(i).getNome_est())) {
                                            codigo = estadosResponse.getEstados().get(i).getCodigo_est();
                                        }
                                    }
                                }

                                if (!spinnerest.getItemAtPosition(spinnerest.getSelectedItemPosition()).toString().equals("Selecione")) {
                                    //Tornando visivel os relativeLayouts de autocompletar a cidade.
                                    rlCidades.setVisibility(View.VISIBLE);
                                    rlLoadCid.setVisibility(View.VISIBLE);
                                }


                                //Segue para o próximo método, passando o codigo do Estados e demais informações da API.
                                RetrofitConverterCidades(codigo, estadosResponse);

                            } else {

                                //VALIDADAÇÃO DO ITEM ANTERIOR, se isCidade == false, ou seja o leitor aguarda o preenchimento do AutoCompleteTextView(Cidades)
                                isCidade = false;

                                //Limpa o autocomplete de cidades, deixando sempre em aguardando Estado.
                                autocompletecidades.setHint("Aguardando Estado");
                                autocompletecidades.setText("");

                                //Esvaziando a lista de cidades do AutoCompleteTextView.
                                cidades = new ArrayList<>();
                                dataAdapterC = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_dropdown_item_evento, cidades);
                                autocompletecidades.setAdapter(dataAdapterC);

                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                }

            }

            @Override
            public void onFailure(Call<EstadosResponse> call, Throwable t) {
                Log.d("Estados", "onFailure: " + t.getMessage());
            }
        });
    }

    //Método que faz a requisição das Cidades de acordo com o codigo do Estado vindo como parâmetro do método.
    public void RetrofitConverterCidades(String estado, final EstadosResponse listEstados){

        //Verifica a conexão
        verificaConexao();

        //Instanciando o objeto Retrofit com a url base da API e sua ferramenta de conversão GSON.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseurl).addConverterFactory(GsonConverterFactory.create()).build();

        //Instanciando a interface que contém os métodos da API.
        RetrofitService service = retrofit.create(RetrofitService.class);

        //Consumindo o método da API.
        Call<CidadesResponse> cidadesResponseCall = service.getCidades(estado);

        //Adicionando os métodos de sucesso ou falha a resposta da API.
        cidadesResponseCall.enqueue(new Callback<CidadesResponse>() {
            @Override
            public void onResponse(Call<CidadesResponse> call, Response<CidadesResponse> response) {
                //rlLoadCid é o RelativeLayout que contem as informações do usuário de o Loading deve ser visivel ou não.
                rlLoadCid.setVisibility(View.GONE);

                //Instânciando o objeto cidadeResponse com a resposta da API.
                cidadesResponse = response.body();

                //Validando se a resposta da API foi 200 isto é: sucesso.
                if (cidadesResponse != null && cidadesResponse.getStatus().equals("200")) {

                    //Setando o hint(dica ao usuário) do AutoCompleteTextView de Selecione.
                    autocompletecidades.setHint("Selecione");

                    //Instânciando o objeto cidades.
                    cidades = new ArrayList<>();

                    /*Laço de repetição vai até o tamanho da listagem das cidades da resposta da API, e a validação de nulo,
                    adicionando no objeto cidades e servindo para popular o AutoCompleteTextView.
                    */
                    for (int i = 0; i < cidadesResponse.getCidades().size(); i++) {
                        if (cidadesResponse.getCidades().get(i).getNome_cid() != null) {

                            //Adicionando o nome da Cidade no objeto cidades.
                            cidades.add(cidadesResponse.getCidades().get(i).getNome_cid());

                        }
                    }

                    //Instânciando o dataAdapterC e populando com o objeto cidades.
                    dataAdapterC = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_dropdown_item_evento, cidades);

                    //Setando o autocomplete com o Adapter de Cidades.
                    autocompletecidades.setAdapter(dataAdapterC);

                    /*ONCLICK ESTADOS,
                    Verifica se houve a alteração do item anteriormente selecionado no spinner de Estados, e redefinição do AutoCompleteTextview às Cidades do atual Estado.
                    */
                    spinnerest.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                            //Validando se um item diferente de "Selecione" no spinner de Estados está selecionado.
                            if (!spinnerest.getItemAtPosition(spinnerest.getSelectedItemPosition()).toString().equals("Selecione")) {

                                //VERIFICANDO SE O ITEM ESTADO APÓS SER SELECIONADO ESTÁ TUDO CERTO.
                                //Objeto string que contera o codigo do Estado selecionado.
                                String codigo = "";
                                // Clears the previous city text as soon as the state changes.
                                autocompletecidades.setText("");

                                //VALIDADAÇÃO DO ITEM ANTERIOR, se isCidade == false, ou seja o serviço aguarda o preenchimento do AutoCompleteTextView(Cidades)
                                isCidade = false;

                                //Tornando visivel os relativeLayouts de autocompletar a cidade.
                                rlCidades.setVisibility(View.VISIBLE);
                                rlLoadCid.setVisibility(View.VISIBLE);

                                //Laço responsável por percorrer a resposta da API e capturando o codigo do estado selecionado em outro spinner.
                                for (int i1 = 0; i1 < listEstados.getEstados().size(); i1++) {
                                    if (listEstados.getEstados().get(i1).getNome_est() != null) {

                                        //Comparando o item selecionando do spinner de estados com o nome do estados, capturando seu codigo e passando como parâmetro para o método, RetrofitConverterCidades();
                                        if (spinnerest.getItemAtPosition(spinnerest.getSelectedItemPosition()).toString().equals(listEstados.getEstados().get(i1).getNome_est())) {
                                            codigo = listEstados.getEstados().get(i1).getCodigo_est();
                                        }
                                    }
                                }

                                if (!spinnerest.getItemAtPosition(spinnerest.getSelectedItemPosition()).toString().equals("Selecione")) {
                                    //Tornando visivel os relativeLayouts de autocompletar a cidade.
                                    rlCidades.setVisibility(View.VISIBLE);
                                    rlLoadCid.setVisibility(View.VISIBLE);
                                }

                                //Segue para o próximo método, passando o codigo do Estados e demais informações da API.
                                RetrofitConverterCidades(codigo, listEstados);
                            } else {

                                // Back on "Selecione", the city choice is dropped so submit flags
                                // the city again.
                                isCidade = false;

                                //Setando o hint(dica ao usuário) do AutoCompleteTextView de Aguardando Estado.
                                autocompletecidades.setHint("Aguardando Estado");
                                autocompletecidades.setText("");

                                //Instanciando o objeto cidades.
                                cidades = new ArrayList<>();

                                //Instânciando o dataAdapterC e populando com o objeto cidades.
                                dataAdapterC = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_dropdown_item_evento, cidades);

                                //Setando o autocomplete com o Adapter de Cidades.
                                autocompletecidades.setAdapter(dataAdapterC);

                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {


                        }
                    });

                    /*EVENTO ONCLICK DO AUTOCOMPLETETEXTVIEW DE CIDADE,
                        verifica os itens selecionados em seu dropdown, e realiza as persistências necessárias,
                        assim como a validação.
                    */
                    autocompletecidades.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            //Percorre a lista de cidades e captura o seu respectivo codigo através do nome digitado.
                            for (int i2 = 0; i2 < cidadesResponse.getCidades().size(); i2++) {
                                if (cidadesResponse.getCidades().get(i2).getNome_cid() != null && cidadesResponse.getCidades().get(i2).getNome_cid().equals(autocompletecidades.getText().toString())) {
                                    //Passa o valor da Cidade selecionada para o código, deixando o objeto String cidadeStatic global para acessos a qualquer momento.
                                    cidadeStatic = cidadesResponse.getCidades().get(i2).getCodigo_cid();
                                    // isCidade becomes true only when a dropdown pick matches a
                                    // city name exactly. Typing a full name without picking from
                                    // the dropdown leaves it false, and the ok button then flags
                                    // the city field.
                                    isCidade = true;

                                }
                            }

                        }
                    });

                    //Percorre a lista de cidades procurando a cidade com o nome digitado.
                    for (int i3 = 0; i3 < cidadesResponse.getCidades().size(); i3++) {
                        if (cidadesResponse.getCidades().get(i3).getNome_cid() != null) {
                            //Realiza a validação digitação, caso não conste uma cidade.
                            if (autocompletecidades.getText().toString().equals(cidadesResponse.getCidades().get(i3).getNome_cid())) {
                                //O codigo da cidade encontrada é lido, mas não é guardado.
                                cidadesResponse.getCidades().get(i3).getCodigo_cid();

                            }
                        }
                    }


                }

            }

            @Override
            public void onFailure(Call<CidadesResponse> call, Throwable t) {
                Log.d("Cidades", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Checks the subscription for the user code from PrefUtil. All setup of the form depends on
     * the outcome.
     */
    public void RetrofitConverterVerificaAssinatura(String usuario){

        //Verifica a conexão
        verificaConexao();

        //Instanciando o objeto Retrofit com a url base da API e sua ferramenta de conversão GSON.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseurl).addConverterFactory(GsonConverterFactory.create()).build();

        //Instanciando a interface que contém os métodos da API.
        RetrofitService service = retrofit.create(RetrofitService.class);

        //Consumindo o método da API.
        Call<VerificaAssinaturaResponse> verificaAssinaturaResponseCall = service.getVerificaAssinatura(usuario);

        //Adicionando os métodos de sucesso ou falha a resposta da API.
        verificaAssinaturaResponseCall.enqueue(new Callback<VerificaAssinaturaResponse>() {
            @Override
            public void onResponse(Call<VerificaAssinaturaResponse> call, Response<VerificaAssinaturaResponse> response) {

                //Instanciando o objeto verificaAssinaturaResponse, contendo a resposta da API.
                final VerificaAssinaturaResponse verificaAssinaturaResponse = response.body();

                // Status "300" means a subscription problem. The user sees a notice, and after the
                // delay the session is cleared and the redirect address is opened outside the app.
                // A status other than "300" or "200" does nothing.
                if (verificaAssinaturaResponse.getStatus().equals("300")){

                    /*O status 300 indica problema com a assinatura: mostra um aviso ao usuário,
                     encerra a sessão e o redireciona para a verificação dos dados.
                    */

                    //MENSAGEM EM SNACKBAR AO USUÁRIO, INDICANDO QUE A CONTA ESTÁ INATIVA POR PROBLEMAS COM A ASSINATURA.
                    TSnackbar snackbar = TSnackbar.make(findViewById(R.id.root_criarcontratante), "Conta temporariamente inativa devido a problemas com sua assinatura. Você será redirecionado para a verficação dos dados.", 2000);
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(Color.BLACK);
                    TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(Color.WHITE);
                    textView.setGravity(Gravity.LEFT);
                    textView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    textView.setSingleLine(false);
                    snackbar.show();

                    // The 2000 ms delay matches the 2000 ms snackbar duration above, so the notice
                    // is visible before the task (the agenda below too) closes.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            prefUtil.clearSession();
                            finishAffinity();
                            // getRedireciona is opened as a URI with ACTION_VIEW, so whatever
                            // handles that address takes over after the task closes.
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(verificaAssinaturaResponse.getRedireciona()));
                            startActivity(browserIntent);
                        }
                    }, 2000);

                } else {

                    //Validando se a resposta da API foi 200 isto é: sucesso.
                    if (verificaAssinaturaResponse.getStatus().equals("200")){

                        //Instanciando o objeto tipo.
                        tipo = new ArrayList<>();

                        // Order matters. Position 0 is Pessoa Física and position 1 is Pessoa
                        // Jurídica. Every switch on spinnertipo relies on this order, and the
                        // submit code maps 0 to tipo "1" and 1 to tipo "2".
                        tipo.add("Pessoa Física");
                        tipo.add("Pessoa Jurídica");

                        //Instanciando o dataAdapterT(Data Adapter de Type) e setando a listagem do tipo.
                        dataAdapterT = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item_evento, tipo){

                            @Override
                            public View getDropDownView(int position, View convertView, ViewGroup parent){

                                View view = super.getDropDownView(position,convertView,parent);
                                TextView tv = (TextView) view;
                                tv.setTextColor(Color.BLACK);
                                return view;

                            }
                        };

                        //Setando o adapter do spinner de tipo com valores vindos do dataAdapterT.
                        spinnertipo.setAdapter(dataAdapterT);
                        //Setando o DropDownViewResource o layout que o spinner terá.
                        dataAdapterT.setDropDownViewResource(R.layout.spinner_dropdown_item_evento);

                        // Applies the layout for the initial selection (position 0) right away,
                        // before any user interaction. It also pre-fills the visible name field
                        // from the "nome" extra of the launching intent.
                        switch (spinnertipo.getSelectedItemPosition()) {

                            case 0:

                                llfisica.setVisibility(View.VISIBLE);
                                lljuridica.setVisibility(View.GONE);
                                nome.setText(getIntent().getStringExtra("nome"));


                                break;
                            case 1:

                                llfisica.setVisibility(View.GONE);
                                lljuridica.setVisibility(View.VISIBLE);
                                nomefantasia.setText(getIntent().getStringExtra("nome"));


                                break;

                        }

                        spinnertipo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                // Each type change re-fills the matching name field from the
                                // "nome" extra, overwriting anything typed there since.
                                switch (spinnertipo.getSelectedItemPosition()) {

                                    case 0:

                                        llfisica.setVisibility(View.VISIBLE);
                                        lljuridica.setVisibility(View.GONE);
                                        nome.setText(getIntent().getStringExtra("nome"));


                                        break;
                                    case 1:

                                        llfisica.setVisibility(View.GONE);
                                        lljuridica.setVisibility(View.VISIBLE);
                                        nomefantasia.setText(getIntent().getStringExtra("nome"));


                                        break;

                                }

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {




                            }
                        });

                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                String erro = "";

                                // All fields return to the neutral gray first, so red marks from
                                // an earlier failed attempt clear once a field is fixed.
                                autocompletecidades.getBackground().setColorFilter(Color.parseColor("#D6D8D8"), PorterDuff.Mode.SRC_ATOP);
                                nome.getBackground().setColorFilter(Color.parseColor("#D6D8D8"), PorterDuff.Mode.SRC_ATOP);
                                nomefantasia.getBackground().setColorFilter(Color.parseColor("#D6D8D8"), PorterDuff.Mode.SRC_ATOP);
                                etEmail.getBackground().setColorFilter(Color.parseColor("#D6D8D8"), PorterDuff.Mode.SRC_ATOP);
                                etFone.getBackground().setColorFilter(Color.parseColor("#D6D8D8"), PorterDuff.Mode.SRC_ATOP);
                                razao.getBackground().setColorFilter(Color.parseColor("#D6D8D8"), PorterDuff.Mode.SRC_ATOP);


                                // Only the fields of the selected type are required. The hidden
                                // layout's fields are still read and sent on insert, empty or not.
                                switch (spinnertipo.getSelectedItemPosition()){

                                    case 0:

                                        if (nome.getText().toString().equals("")){
                                            erro += "\n-Nome";
                                            nome.getBackground().setColorFilter(Color.parseColor("#FF3F30"), PorterDuff.Mode.SRC_ATOP);

                                        }


                                        break;

                                    case 1:

                                        if (nomefantasia.getText().toString().equals("")){
                                            erro += "\n-Nome Fantasia";
                                            nomefantasia.getBackground().setColorFilter(Color.parseColor("#FF3F30"), PorterDuff.Mode.SRC_ATOP);

                                        }

                                        if (razao.getText().toString().equals("")){
                                            erro += "\n-Razão";
                                            razao.getBackground().setColorFilter(Color.parseColor("#FF3F30"), PorterDuff.Mode.SRC_ATOP);

                                        }

                                        break;

                                }

                                // An empty email and an invalid email give different messages, and
                                // only non-empty text reaches validaEmail.
                                if (etEmail.getText().toString().equals("")){
                                    erro += "\n-Email";
                                    etEmail.getBackground().setColorFilter(Color.parseColor("#FF3F30"), PorterDuff.Mode.SRC_ATOP);

                                } else {
                                    if (!validaEmail(etEmail.getText().toString())){
                                        erro += "\n-Email inválido";
                                        etEmail.getBackground().setColorFilter(Color.parseColor("#FF3F30"), PorterDuff.Mode.SRC_ATOP);

                                    }
                                }


                                // The phone is only checked for being non-empty; its length is not
                                // checked.
                                if (etFone.getText().toString().equals("")){
                                    erro += "\n-Telefone";
                                    etFone.getBackground().setColorFilter(Color.parseColor("#FF3F30"), PorterDuff.Mode.SRC_ATOP);

                                }

                                if (!isCidade){
                                    autocompletecidades.getBackground().setColorFilter(Color.parseColor("#FF3F30"), PorterDuff.Mode.SRC_ATOP);
                                    erro += "\n-Cidade";

                                }

                                // An empty erro means every check passed. Each failing check
                                // appended one "\n-Field" line, and those lines form the error
                                // list in the snackbar.
                                if (erro.equals("")){

                                    //Desabilitando o botão e animando o progresso.
                                    ok.setEnabled(false);
                                    // The bar runs from 0 to 50. This click animates 1 to 25, and
                                    // the insert response animates 25 to 50, so a full bar means
                                    // the server has replied.
                                    loading.setMax(50);
                                    ObjectAnimator objectAnimator = ObjectAnimator.ofInt(loading, "Progress", 1, 25);
                                    objectAnimator.setDuration(1000);
                                    objectAnimator.start();

                                /*Objeto string com o tipo do contratante, enviado ao método RetrofitConverterInserirContratante();
                                    tipo == 1 (Pessoa Física)
                                    tipo == 2 (Pessoa Jurídica)
                                 */

                                    String tipo = "1";

                                    // tipo starts as "1", so any position outside 0 and 1 is sent
                                    // as Pessoa Física.
                                    switch (spinnertipo.getSelectedItemPosition()){

                                        case 0:

                                            tipo = "1";

                                            break;

                                        case 1:

                                            tipo = "2";

                                            break;

                                    }

                                    // The mask "(##)#########" yields text like "(11)987654321".
                                    // This line drops "(" and turns ")" into a space, so the
                                    // server gets "11 987654321" (area code, space, number).
                                    String telefone = etFone.getText().toString().replace("(","").replace(")"," ");

                                    String numero = telefone;

                                    // nome, nomefantasia and razao are always all sent. The server
                                    // tells them apart by tipo.
                                    RetrofitConverterInserirContratante(tipo, prefUtil.getKeyCliente(), nome.getText().toString(), nomefantasia.getText().toString(), razao.getText().toString(), cidadeStatic, etEmail.getText().toString(), numero);

                                } else {

                                    // The message shows one line per missing field below the
                                    // headline, which needs multi-line text and left gravity.
                                    snackbar = TSnackbar.make(findViewById(R.id.root_criarcontratante), "", TSnackbar.LENGTH_LONG);
                                    snackbar.setActionTextColor(Color.parseColor("#0086F9"));
                                    View snackbarView = snackbar.getView();
                                    snackbarView.setBackgroundColor(Color.BLACK);
                                    TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                                    textView.setTextColor(Color.WHITE);
                                    textView.setGravity(Gravity.LEFT);
                                    textView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                                    textView.setSingleLine(false);
                                    textView.setText("Todos os campos devem ser preenchidos." + erro);
                                    snackbar.show();

                                }

                            }
                        });

                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // An empty intent with RESULT_CANCELED tells the caller nothing
                                // was created.
                                Intent intent = new Intent();
                                setResult(RESULT_CANCELED, intent);
                                finish();

                            }
                        });

                        //Setando o textWatcher e a mask para formatar o número fornecidos
                        etFone.addTextChangedListener(MaskEditUtil.mask(etFone, "(##)#########"));
                        // Countries are requested only after the subscription check returns "200".
                        // That request starts the country, state and city chain.
                        RetrofitConverterPaises();

                    }

                }

            }

            @Override
            public void onFailure(Call<VerificaAssinaturaResponse> call, Throwable t) {
                Log.d("VerificaAss", "onFailure: " + t.getMessage());
            }
        });
    }




    /**
     * Sends the new contratante. The response drives the second half of the progress animation, a
     * success message and the result returned to the caller.
     */
    public void RetrofitConverterInserirContratante(final String tipo, String cliente, String nome, String nomefantasia, String razao, String cidade, String email, String telefone){

        //Verifica a conexão
        verificaConexao();

        //Instanciando o objeto Retrofit com a url base da API e sua ferramenta de conversão GSON.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseurl).addConverterFactory(GsonConverterFactory.create()).build();

        //Instanciando a interface que contém os métodos da API.
        RetrofitService service = retrofit.create(RetrofitService.class);

        //Consumindo o método da API.
        Call<InserirContratanteResponse> inserirContratanteResponseCall = service.getInserirContratante(tipo, cliente, nome, nomefantasia, razao, cidade, email, telefone);

        //Adicionando os métodos de sucesso ou falha a resposta da API.
        inserirContratanteResponseCall.enqueue(new Callback<InserirContratanteResponse>() {
            @Override
            public void onResponse(Call<InserirContratanteResponse> call, Response<InserirContratanteResponse> response) {



                // Second half of the progress bar, 25 to 50, over 1000 ms.
                ObjectAnimator objectAnimator = ObjectAnimator.ofInt(loading, "Progress", 25, 50);
                objectAnimator.setDuration(1000);
                objectAnimator.start();

                //Aguarda 1 segundo, tempo da animação de carregamento.
                Handler handler = new Handler();
                // Waits the 1000 ms of the 25 to 50 animation before greying the bar and reading
                // the result.
                handler.postDelayed(new Runnable() {
                    public void run() {

                        // The bar turns gray once the request has finished.
                        loading.getProgressDrawable().setColorFilter(Color.parseColor("#f1f1f1"), PorterDuff.Mode.SRC_IN);
                        // Re-enabled for any status. Only "200" gets a message; other statuses
                        // leave the form as it was so the user can try again.
                        ok.setEnabled(true);

                        final InserirContratanteResponse inserirContratanteResponse = response.body();

                        if (inserirContratanteResponse != null && inserirContratanteResponse.getStatus().equals("200")){

                            snackbar = TSnackbar.make(findViewById(R.id.root_criarcontratante), "", TSnackbar.LENGTH_INDEFINITE);
                            snackbar.setActionTextColor(Color.parseColor("#0086F9"));
                            View snackbarView = snackbar.getView();
                            snackbarView.setBackgroundColor(Color.BLACK);
                            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(Color.WHITE);
                            textView.setGravity(Gravity.LEFT);
                            textView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                            textView.setSingleLine(false);
                            textView.setText("Sucesso! Os dados foram atualizados.");
                            snackbar.show();

                            Handler handler = new Handler();
                            // The 2000 ms delay keeps the success snackbar on screen before the
                            // result is returned and the activity closes.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    // A null code leaves codigo as it was. Being static, it can
                                    // still hold a value from an earlier insert in the same
                                    // process.
                                    if (inserirContratanteResponse.getCodigo() != null) {
                                        codigo = inserirContratanteResponse.getCodigo();
                                    }


                                    Bundle bundle = new Bundle();
                                    bundle.putString("codigoContratante", codigo);
                                    // The name returned to the caller follows the type: nome for
                                    // tipo "1", nomefantasia otherwise.
                                    if (tipo.equals("1")) {
                                        bundle.putString("nome", nome);
                                    } else {
                                        bundle.putString("nome", nomefantasia);
                                    }

                                    Intent intent = new Intent();
                                    intent.putExtras(bundle);
                                    setResult(RESULT_OK, intent);
                                    finish();


                                }
                            }, 2000);
                        }

                    }

                }, 1000);

            }

            @Override
            public void onFailure(Call<InserirContratanteResponse> call, Throwable t) {
                Log.d("Local", "onFailure: " + t.getMessage());
                ok.setEnabled(true);
                TSnackbar.make(findViewById(R.id.root_criarcontratante), "Não foi possível salvar. Tente novamente.", TSnackbar.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Updates conectado and shows the indefinite "no connection" snackbar when offline. It does
     * not stop the caller, which goes on with its request.
     */
    public void verificaConexao(){
        ConnectivityManager conectivtyManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conectivtyManager != null && conectivtyManager.getActiveNetworkInfo() != null
                && conectivtyManager.getActiveNetworkInfo().isAvailable()
                && conectivtyManager.getActiveNetworkInfo().isConnected()){
            conectado = true;
        } else {
            conectado = false;
        }

        if(!conectado){
            snackbarinternet.show();
        }
    }

    /**
     * Uses the Android EMAIL_ADDRESS pattern. The whole string must match, so surrounding spaces
     * make it fail.
     */
    public boolean validaEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

}
