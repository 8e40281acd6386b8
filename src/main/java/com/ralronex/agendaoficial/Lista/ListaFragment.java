package com.ralronex.agendaoficial.Lista;

import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralronex.agendaoficial.Agenda.ListcalendarFragment;
import com.ralronex.agendaoficial.AgendaActivity;
import com.ralronex.agendaoficial.BancoLocal.LocalData;
import com.ralronex.agendaoficial.Eventos.Compromissos;
import com.ralronex.agendaoficial.Eventos.Eventos;
import com.ralronex.agendaoficial.Eventos.Pedidos;
import com.ralronex.agendaoficial.Eventos.TodosEventosResponse;
import com.ralronex.agendaoficial.R;
import com.ralronex.agendaoficial.util.EventoClickListener;
import com.ralronex.agendaoficial.util.PrefUtil;
import com.ralronex.agendaoficial.util.RecyclerEventoAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class ListaFragment extends Fragment {

    private static final String CURRENT_TIME = "TIME";
    public static int pos = 0;
    private DateTime dateTime;
    private String diaaux;
    /**
     * dia, diasemana and data are parallel. Index i holds day i+1 of the month as text, its
     * weekday abbreviation and its Date.
     */
    private ArrayList<String> dia = new ArrayList<String>();
    private ArrayList<String> diasemana = new ArrayList<String>();
    private ArrayList<Date> data = new ArrayList<Date>();
    private List<String> d = new ArrayList<String>();
    /**
     * Events of the selected month and year for the default code, before grouping.
     */
    private List<Eventos> diaevento = new ArrayList<Eventos>();
    /**
     * lista holds the rows handed to the adapter. listaclick receives the same rows, but only when
     * the page month matches the selected month and events exist.
     */
    private ArrayList<Eventos> lista = new ArrayList<Eventos>();
    private ArrayList<Eventos> listaclick = new ArrayList<Eventos>();
    private ArrayList<Eventos> eventos = new ArrayList<Eventos>();
    private boolean diaexibido = false;
    /**
     * Each inner list holds the events of a single day, with days in sorted order.
     */
    ArrayList<ArrayList> event = new ArrayList<ArrayList>();
    private ArrayList<Compromissos> diacompr = new ArrayList<Compromissos>();
    private ArrayList<Pedidos> diaped = new ArrayList<Pedidos>();
    private ArrayList<String> getDia = new ArrayList<>();
    private ArrayList<Compromissos> listaC = new ArrayList<Compromissos>();
    private ArrayList<Compromissos> listaCclick = new ArrayList<Compromissos>();
    private ArrayList<Pedidos> listaP = new ArrayList<Pedidos>();
    private ArrayList<Pedidos> listaPclick = new ArrayList<Pedidos>();
    private ArrayList<ArrayList> Comp = new ArrayList<ArrayList>();
    private ArrayList<ArrayList> Ped = new ArrayList<ArrayList>();
    private TodosEventosResponse todoseventos;
    /**
     * ano and mes hold the year and month of dateTime, set by initlista and compared with
     * trocamesano when the rows are built.
     */
    private int ano;
    private int mes;

    private EventoClickListener eventoClickListener;
    private PrefUtil prefUtil;

    private LocalData lc;

    private RecyclerEventoAdapter adapterEv;
    private RecyclerView listaEventos;
    private LinearLayoutManager mLayoutManager;

    ArrayList<Eventos> item;
    private ArrayList<Compromissos> itemC;
    private ArrayList<Pedidos> itemP;

    public static ListaFragment newInstance() {
        ListaFragment fragment = new ListaFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_lista, container, false);

        prefUtil = new PrefUtil(getContext());

        lc = new LocalData(prefUtil);

        // verificaConexaoOff returns true when a network is connected, so the in-memory response
        // is used online and the stored copy offline.
        if (verificaConexaoOff())
            todoseventos = AgendaActivity.todosEventosResponse;
        else
            todoseventos = lc.lerEventosOff();

        listaEventos = (RecyclerView) rootView.findViewById(R.id.listaEventos);


        // A restored time replaces whatever setDateTime supplied and matches the value written in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            dateTime = new DateTime(savedInstanceState.getLong(CURRENT_TIME));
        }

        // The fields outlive the view, so they are cleared before a rebuild. Without this, days
        // and rows would repeat.
        dia.clear();
        diasemana.clear();
        data.clear();
        diaevento.clear();
        event.clear();
        listaclick.clear();

        // Fills dia, diasemana and data and sets mes and ano. dateTime must not be null here.
        initlista(dateTime);

        listaC = new ArrayList<Compromissos>();

        listaP = new ArrayList<Pedidos>();

        mLayoutManager = new LinearLayoutManager(getContext());
        listaEventos.setLayoutManager(mLayoutManager);

        // Only events whose code equals this value are kept. Events with a null code are skipped
        // by the check just before the comparison.
        String codartpadrao = AgendaActivity.artpadrao;

        // ListcalendarFragment.trocamesano is "month,year". Events are filtered below by month
        // and year (the offline copy holds other years); the page is checked later.
        String[] datastr = ListcalendarFragment.trocamesano.split(",");
        int mesnumero = Integer.parseInt(datastr[0]);

        // Each matching compromisso becomes an Eventos, copying only the fields that are non-null.
        for(int i = 0;i<todoseventos.getCompromissos().size();i++){

            if(todoseventos.getCompromissos().get(i).getCodigo_art() != null) {
                if (codartpadrao.equals(todoseventos.getCompromissos().get(i).getCodigo_art())) {

                    Eventos e = new Eventos();

                    if (todoseventos.getCompromissos().get(i).getDescricao_com() != null)
                        e.setEvento(todoseventos.getCompromissos().get(i).getDescricao_com());

                    if (todoseventos.getCompromissos().get(i).getCodigo_com() != null)
                        e.setCodigo_com(todoseventos.getCompromissos().get(i).getCodigo_com());

                    if (todoseventos.getCompromissos().get(i).getDescricao_com() != null)
                        e.setDescricao_com(todoseventos.getCompromissos().get(i).getDescricao_com());

                    if (todoseventos.getCompromissos().get(i).getHora_inicio() != null)
                        e.setHora_inicio(todoseventos.getCompromissos().get(i).getHora_inicio());

                    if (todoseventos.getCompromissos().get(i).getHora_fim() != null)
                        e.setHora_fim(todoseventos.getCompromissos().get(i).getHora_fim());

                    if (todoseventos.getCompromissos().get(i).getData() != null)
                        e.setDatatxt(todoseventos.getCompromissos().get(i).getData());

                    if (todoseventos.getCompromissos().get(i).getNome_cid() != null)
                        e.setNome_cid(todoseventos.getCompromissos().get(i).getNome_cid());

                    if (todoseventos.getCompromissos().get(i).getUf_est() != null)
                        e.setUf_est(todoseventos.getCompromissos().get(i).getUf_est());

                    if (todoseventos.getCompromissos().get(i).getNome_art() != null)
                        e.setNome_art(todoseventos.getCompromissos().get(i).getNome_art());

                    if (todoseventos.getCompromissos().get(i).getCor_art() != null)
                        e.setCor_art(todoseventos.getCompromissos().get(i).getCor_art());

                    // The day is the first slash-separated field of the date, so "05/03/2021"
                    // gives "05".
                    if (todoseventos.getCompromissos().get(i).getData() != null)
                        e.setDia(todoseventos.getCompromissos().get(i).getData().split("/")[0]);

                    e.setTipo_evento("compromisso");

                    // Compromissos are marked with tipo_evento "compromisso" and tipoE "2".
                    e.setTipoE("2");

                    // Kept only when the numeric month field equals mesnumero and the year field
                    // equals the trocamesano year as text. "05/03/2021" with "3,2021" is kept
                    // because "03" parses to 3.
                    if (Integer.parseInt(e.getDatatxt().split("/")[1]) == mesnumero && e.getDatatxt().split("/")[2].equals(datastr[1]))
                        diaevento.add(e);
                }
            }
        }

        // Pedidos follow the same path, with their own fields and types.
        for (int i = 0; i < todoseventos.getPedidos().size(); i++) {
            if(todoseventos.getPedidos().get(i).getCodigo_art() != null) {
                if (codartpadrao.equals(todoseventos.getPedidos().get(i).getCodigo_art())) {
                    Eventos e = new Eventos();

                    if (todoseventos.getPedidos().get(i).getNome_eve() != null)
                        e.setEvento(todoseventos.getPedidos().get(i).getNome_eve());

                    if (todoseventos.getPedidos().get(i).getCodigo_ped() != null)
                        e.setCodigo_ped(todoseventos.getPedidos().get(i).getCodigo_ped());

                    if (todoseventos.getPedidos().get(i).getFechado_ped() != null)
                        e.setFechado_ped(todoseventos.getPedidos().get(i).getFechado_ped());

                    if (todoseventos.getPedidos().get(i).getCancel_ped() != null)
                        e.setCancel_ped(todoseventos.getPedidos().get(i).getCancel_ped());

                    if (todoseventos.getPedidos().get(i).getAprovado_ped() != null)
                        e.setAprovado_ped(todoseventos.getPedidos().get(i).getAprovado_ped());

                    // A pedido has a single time, which is stored as the start time.
                    if (todoseventos.getPedidos().get(i).getHora() != null)
                        e.setHora_inicio(todoseventos.getPedidos().get(i).getHora());

                    if (todoseventos.getPedidos().get(i).getData() != null)
                        e.setDatatxt(todoseventos.getPedidos().get(i).getData());

                    if (todoseventos.getPedidos().get(i).getNome_cid() != null)
                        e.setNome_cid(todoseventos.getPedidos().get(i).getNome_cid());

                    if (todoseventos.getPedidos().get(i).getUf_est() != null)
                        e.setUf_est(todoseventos.getPedidos().get(i).getUf_est());

                    if (todoseventos.getPedidos().get(i).getNome_art() != null)
                        e.setNome_art(todoseventos.getPedidos().get(i).getNome_art());

                    if (todoseventos.getPedidos().get(i).getCor_art() != null)
                        e.setCor_art(todoseventos.getPedidos().get(i).getCor_art());

                    if (todoseventos.getPedidos().get(i).getData() != null)
                        e.setDatatxt(todoseventos.getPedidos().get(i).getData());

                    if (todoseventos.getPedidos().get(i).getNome_eve() != null)
                        e.setNome_eve(todoseventos.getPedidos().get(i).getNome_eve());

                    if (todoseventos.getPedidos().get(i).getData() != null)
                        e.setDia(todoseventos.getPedidos().get(i).getData().split("/")[0]);

                    // Tipo "0" becomes "agenda" and "1" becomes "reserva". Any other value leaves
                    // tipo_evento unset.
                    if (todoseventos.getPedidos().get(i).getTipo().equals("0"))
                        e.setTipo_evento("agenda");

                    if (todoseventos.getPedidos().get(i).getTipo().equals("1"))
                        e.setTipo_evento("reserva");

                    e.setCancel_ped(todoseventos.getPedidos().get(i).getCancel_ped());

                    if (Integer.parseInt(e.getDatatxt().split("/")[1]) == mesnumero && e.getDatatxt().split("/")[2].equals(datastr[1]))
                        diaevento.add(e);

                }
            }
        }

        // The sort compares day strings as text. This matches numeric order only for two-digit
        // days such as "05" and "12".
        Collections.sort(diaevento, new Comparator<Eventos>() {
            @Override
            public int compare(final Eventos object1, final Eventos object2) {
                return object1.getDia().compareTo(object2.getDia());
            }
        });

        // The outer loop does not advance l. The inner loop consumes one run of equal days, so
        // days 03, 03, 07 give [[03, 03], [07]].
        for (int l = 0; l < diaevento.size();) {

            String aux = diaevento.get(l).getDia();

            item = new ArrayList<>();

            for(;l<diaevento.size() && aux.equals(diaevento.get(l).getDia());l++){

                item.add(diaevento.get(l));
            }

            event.add(item);
        }

        lista = new ArrayList<Eventos>();

        // d holds the day string of the previous row. A row whose day equals d gets tipo 1, and
        // the first row of a day gets tipo 0.
        String d = "";

        String anotexto =  datastr[1];

        int cont = 0;

        for (int i = 0; i < dia.size(); i++) {

            // Events are merged only when the page's month and year equal the selected ones and
            // some exist. Otherwise every day gets one empty row.
            if (mes == mesnumero && ano == Integer.parseInt(anotexto) && event.size() > 0) {
                for (int j = 0; j < event.size(); j++) {

                    Eventos e = (Eventos) event.get(j).get(0);

                    // cont becomes non-zero when any group belongs to day i. Since each day forms
                    // one group after sorting, it is at most 1.
                    for(int m = 0; m < event.size();m++){
                        if(((Eventos) event.get(m).get(0)).getDia().equals(dia.get(i))){
                            cont++;
                        }
                    }

                    if(cont != 0){

                        cont = 0;

                        // Only group j for day i adds rows. Every event in it gets the day's
                        // weekday and Date, in group order.
                        if (i < dia.size() && dia.get(i).equals(e.getDia())) {
                            for(int k = 0; k < event.get(j).size();k++){

                                diaexibido = true;
                                new Eventos();
                                Eventos e1 =  (Eventos)event.get(j).get(k);
                                e1.setDiasemana(diasemana.get(i));
                                e1.setData(data.get(i));

                                if(i == 0) {
                                    if (dia.get(i) == d) {

                                        e1.setTipo(1);
                                        lista.add(e1);
                                        listaclick.add(e1);

                                    } else {

                                        e1.setTipo(0);
                                        lista.add(e1);
                                        listaclick.add(e1);

                                    }
                                }else{
                                    if (dia.get(i) == d) {

                                        e1.setTipo(1);
                                        lista.add(e1);
                                        listaclick.add(e1);

                                    } else {

                                        e1.setTipo(0);
                                        lista.add(e1);
                                        listaclick.add(e1);

                                    }
                                }

                                // d is set to the same String object from dia, so the == test at
                                // the next event of this day matches and that row gets tipo 1.
                                d = dia.get(i);

                            }

                        }

                        // Once day i's group has been emitted, setting j to the size ends the scan
                        // of groups.
                        if(diaexibido){
                            j = event.size();
                        }

                    }
                    else{


                            cont = 0;

                            // A day without events gets one placeholder row built from its day,
                            // weekday and Date. Setting j to the size then ends the scan.
                            Eventos ev = new Eventos(dia.get(i), diasemana.get(i), data.get(i));

                            if(i == 0){

                                if (dia.get(i) == d) {

                                    ev.setTipo(1);
                                    lista.add(ev);
                                    listaclick.add(ev);

                                }else {
                                    ev.setTipo(0);
                                    lista.add(ev);
                                    listaclick.add(ev);
                                }

                            }
                            else{

                                if (dia.get(i) == d) {

                                    ev.setTipo(1);
                                    lista.add(ev);
                                    listaclick.add(ev);

                                } else {
                                    ev.setTipo(0);
                                    lista.add(ev);
                                    listaclick.add(ev);
                                }

                            }


                        d = dia.get(i);

                        j = event.size();

                    }
                }

                // Reset so the next day starts with no group emitted.
                diaexibido = false;

            }else {

                // Month mismatch or no events: a single placeholder row per day is added to lista
                // only. The first day always gets tipo 0.
                Eventos ev = new Eventos(dia.get(i), diasemana.get(i), data.get(i));

                if(i == 0){
                    ev.setTipo(0);
                    lista.add(ev);
                }
                else{
                    if (dia.get(i) == d) {

                        ev.setTipo(1);
                        lista.add(ev);

                    } else {
                        ev.setTipo(0);
                        lista.add(ev);
                    }
                }

                d = dia.get(i);
            }
        }

        // Each day without events yields one row, and each day with events yields one row per
        // event.
        adapterEv = new RecyclerEventoAdapter(this.getContext(), lista, eventoClickListener);

        listaEventos.setAdapter(adapterEv);

        return rootView;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreateView so the page keeps its month after recreation.
        outState.putLong(CURRENT_TIME, dateTime.getMillis());
    }


    /**
     * Walks the month of dateTime one day at a time through a Calendar in the default time zone.
     * It starts at day 1 and stops once the month changes, so February 2021 yields 28 entries
     * "01".."28". It also records the month and year in mes and ano.
     */
    public void initlista(final DateTime dateTime) {

        int year = dateTime.getYear();

        int month = dateTime.getMonthOfYear();

        int day = dateTime.getDayOfMonth();

        mes = month;

        ano = year;

        DateTime dt = new DateTime(year,month,day,3,0,0);

        Date date = dt.toDate();

        Calendar cal = Calendar.getInstance();

        cal.setTime(date);

        cal.set(Calendar.DAY_OF_MONTH, 1);

        final int myMonth = cal.get(Calendar.MONTH);

        int j =1;

        while (myMonth == cal.get(Calendar.MONTH)) {

            Log.d("dia:", cal.getTime().toString());

            // Days are zero-padded to two digits so they match the day field of event dates such
            // as "05".
            if(j < 10){
                dia.add("0" + j);
            } else {
                dia.add("" + j);
            }

            String s = "" + cal.get(Calendar.DAY_OF_WEEK);

            // Calendar's DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
            diasemana.add(diasemana(cal.get(Calendar.DAY_OF_WEEK)));

            data.add(cal.getTime());

            cal.add(Calendar.DAY_OF_MONTH, 1);

            j++;

        }

    }

    /**
     * Maps Calendar weekday numbers 1..7 to uppercase Portuguese abbreviations starting on Sunday.
     * Any other number returns an empty string.
     */
    public String diasemana(int n){

        String dia = "";

        switch (n){

            case 1:
                dia = "DOM";
                break;

            case 2:
                dia = "SEG";
                break;

            case 3:
                dia = "TER";
                break;

            case 4:
                dia = "QUA";
                break;

            case 5:
                dia = "QUI";
                break;

            case 6:
                dia = "SEX";
                break;

            case 7:
                dia = "SAB";
                break;

        }
        return dia;
    }

    /**
     * Maps uppercase three-letter Portuguese month abbreviations to 1..12. Any other text,
     * including lowercase, returns 0, and a switch on a null String throws NullPointerException.
     */
    public int mesnum(String n){

        int m = 0;

        switch (n){

            case "JAN":
                m = 1;
                break;

            case "FEV":
                m = 2;
                break;

            case "MAR":
                m = 3;
                break;

            case "ABR":
                m = 4;
                break;

            case "MAI":
                m = 5;
                break;

            case "JUN":
                m = 6;
                break;

            case "JUL":
                m = 7;
                break;

            case "AGO":
                m = 8;
                break;

            case "SET":
                m = 9;
                break;

            case "OUT":
                m = 10;
                break;

            case "NOV":
                m = 11;
                break;

            case "DEZ":
                m = 12;
                break;

        }
        return m;
    }

    /**
     * Must be called before the view is created unless saved state exists, because initlista reads
     * this value. ListaAdapter calls it when it builds each page.
     */
    public void setDateTime(final DateTime dateTime) {
        this.dateTime = dateTime;
    }


    /*
 * O método VerificaConexaoOff recebe falso se não houver conexão com a internet
 * e recebe verdadeiro se houver conexão com internet.
 */
    public boolean verificaConexaoOff() {
        boolean conectado;
        // getActivity() is null when the fragment is detached, so this is only usable while the
        // fragment is attached.
        ConnectivityManager conectivtyManager = (ConnectivityManager) getActivity().getSystemService(getActivity().CONNECTIVITY_SERVICE);
        if (conectivtyManager != null
                && conectivtyManager.getActiveNetworkInfo() != null
                && conectivtyManager.getActiveNetworkInfo().isAvailable()
                && conectivtyManager.getActiveNetworkInfo().isConnected()) {
            conectado = true;
        } else {
            conectado = false;
        }
        return conectado;
    }

}
