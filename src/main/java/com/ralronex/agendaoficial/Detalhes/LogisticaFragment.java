/*
 * Fills the logistics detail screen from a DetalhesResponse and a type string that newInstance
 * packs into the fragment arguments. onCreateView inflates the layout and reads both values back.
 * When the response is present and the type is "0" or "1", it writes text built from the first
 * artist, the staff list, the order's location and the nested logistics notes. Each text view is
 * written only when its source has a non-empty value, so missing data leaves the layout's own text
 * in place.
 */
package com.ralronex.agendaoficial.Detalhes;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralronex.agendaoficial.DetalhesClasses.DetalhesResponse;
import com.ralronex.agendaoficial.DetalhesClasses.Logistica;
import com.ralronex.agendaoficial.R;

public class LogisticaFragment extends Fragment {

    /**
     * Parcelable read back from the "detalhes" argument in onCreateView; it stays null if the
     * argument was missing, and then no view is touched.
     */
    private DetalhesResponse detalhes;
    private String tipoEv;
    /**
     * Logistics block taken from detalhes.getDados(); its nested getLogistica() holds the
     * transport, lodging and lineup notes.
     */
    private Logistica logistica;
    private TextView origem;
    private TextView data;
    private TextView distanciatempo;
    private TextView distaerea;
    private TextView artista;
    private TextView integrantes;
    private TextView local;

    private TextView transaereo;
    private TextView transterr;
    private TextView hospedagem;
    private TextView lineup;


    public LogisticaFragment() {
        // Required empty public constructor
    }


    /**
     * Keys "detalhes" and "tipo" must match the ones onCreateView reads. Keeping the data in the
     * arguments Bundle lets the framework rebuild the fragment through its empty constructor and
     * still find it.
     */
    public static LogisticaFragment newInstance(DetalhesResponse detalhes, String tipo) {
        Bundle args = new Bundle();
        LogisticaFragment fragment = new LogisticaFragment();
        args.putParcelable("detalhes", detalhes);
        args.putString("tipo",tipo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view =  inflater.inflate(R.layout.fragment_logistica, container, false);

       // Assumes the fragment was built through newInstance; otherwise getArguments() has no
       // bundle to read from.
       this.detalhes= getArguments().getParcelable("detalhes");
        this.tipoEv = getArguments().getString("tipo");



        if(detalhes!=null) {

            logistica = this.detalhes.getDados().getLogistica();

            //Comeca os textviews do layout de logistica geral
            this.origem = (TextView) view.findViewById(R.id.origem_logistica);
            this.data = (TextView) view.findViewById(R.id.data_logistica);
            this.distanciatempo = (TextView) view.findViewById(R.id.distanciatempo_logistica);

            this.distaerea = (TextView) view.findViewById(R.id.distanciaaerea_logistica);
            this.artista = (TextView) view.findViewById(R.id.artista_logistica);
            this.integrantes = (TextView) view.findViewById(R.id.integrantes_logistica);
            this.local = (TextView) view.findViewById(R.id.local_logistica);
            this.transaereo = (TextView) view.findViewById(R.id.transaereo_logistica);
            this.transterr = (TextView) view.findViewById(R.id.transterr_logistica);
            this.hospedagem = (TextView) view.findViewById(R.id.hospedagem_logistica);
            this.lineup = (TextView) view.findViewById(R.id.lineup_logistica);

            // tipoEv is compared with equals, so it must not be null; any value other than "0" or
            // "1" leaves every view as inflated.
            if (tipoEv.equals("0") || tipoEv.equals("1")) {

                if (logistica != null ) {

                    // Only the first artist entry is used. With nome_art "Banda", nome_cid
                    // "Recife", uf_est "PE" and nome_pai "Brasil" the text is "Banda\nRecife,
                    // PE\nBrasil". If uf_est is empty, the ", " after the city runs straight into
                    // the country with no line break.
                    if (logistica.getArtista() != null && logistica.getArtista().size() > 0) {
                        String art="";

                        if ( logistica.getArtista().get(0).getNome_art()!=null  && !logistica.getArtista().get(0).getNome_art().equals("") )
                            art = art + logistica.getArtista().get(0).getNome_art()+"\n";

                        if (logistica.getArtista().get(0).getNome_cid() != null && !logistica.getArtista().get(0).getNome_cid().equals(""))
                            art = art+ logistica.getArtista().get(0).getNome_cid()+", " ;

                        if ( logistica.getArtista().get(0).getUf_est() !=null && !logistica.getArtista().get(0).getUf_est().equals(""))
                            art = art + logistica.getArtista().get(0).getUf_est()+"\n" ;

                        if (logistica.getArtista().get(0).getNome_pai()!=null  && !logistica.getArtista().get(0).getNome_pai().equals("") )
                            art = art + logistica.getArtista().get(0).getNome_pai();

                        this.artista.setText(art);
                    }

                    if( logistica.getFuncionarios()!=null && logistica.getFuncionarios().size()>0 ) {

                        String func = "";
                        // One line per employee. Both names give "func - fun\n", only getNome_fun
                        // gives "fun\n", and only getNome_func gives "func - \n". An entry with
                        // neither adds nothing.
                        for (int i=0; i<logistica.getFuncionarios().size(); i++ ) {

                            if (logistica.getFuncionarios().get(i).getNome_func()!=null && !logistica.getFuncionarios().get(i).getNome_func().equals(""))
                                func = func+ logistica.getFuncionarios().get(i).getNome_func() +" - ";

                            if(logistica.getFuncionarios().get(i).getNome_fun()!=null  && !logistica.getFuncionarios().get(i).getNome_fun().equals(""))
                                func = func+ logistica.getFuncionarios().get(i).getNome_fun()+"\n" ;
                            else if (logistica.getFuncionarios().get(i).getNome_func()!=null && !logistica.getFuncionarios().get(i).getNome_func().equals(""))
                                func = func + "\n";

                        }

                        this.integrantes.setText(func);
                    }



                    // The location comes from the order (pedido), not from the logistics block. It
                    // is set even when every part is empty, which clears the layout's default
                    // text.
                    String loc = "";

                    if(this.detalhes.getDados().getPedido().getNome_loc()!=null && !detalhes.getDados().getPedido().getNome_loc().equals(""))
                        loc = loc + this.detalhes.getDados().getPedido().getNome_loc() +"\n";

                    if(this.detalhes.getDados().getPedido().getNome_cid() !=null && !this.detalhes.getDados().getPedido().getNome_cid().equals( ""))
                        loc = loc + this.detalhes.getDados().getPedido().getNome_cid() +" - " ;

                    if(this.detalhes.getDados().getPedido().getUf_est()!=null && !this.detalhes.getDados().getPedido().getUf_est().equals("") )
                        loc = loc + this.detalhes.getDados().getPedido().getUf_est() + "\n";

                    if(this.detalhes.getDados().getPedido().getNome_pai()!=null && !this.detalhes.getDados().getPedido().getNome_pai().equals(""))
                        loc = loc + this.detalhes.getDados().getPedido().getNome_pai();

                    local.setText(loc);


                    // When the nested block is absent, the transport, lodging and lineup views
                    // keep their layout text.
                    if (logistica.getLogistica() != null) {


                        if (logistica.getLogistica().getTrans_aereo_log()!=null && !logistica.getLogistica().getTrans_aereo_log().equals("") ) {
                            this.transaereo.setText(logistica.getLogistica().getTrans_aereo_log());
                        }

                        if(logistica.getLogistica().getTrans_terrestre_log()!=null && !logistica.getLogistica().getTrans_terrestre_log().equals(""))
                            this.transterr.setText(logistica.getLogistica().getTrans_terrestre_log());

                        if (logistica.getLogistica().getHospedagem_log()!=null && !logistica.getLogistica().getHospedagem_log().equals(""))
                            this.hospedagem.setText(logistica.getLogistica().getHospedagem_log());

                        if(logistica.getLogistica().getLineup_log()!=null && !logistica.getLogistica().getLineup_log().equals("") )
                            this.lineup.setText(logistica.getLogistica().getLineup_log());

                    }



                }
            }
        }

        return  view;

    }
}
