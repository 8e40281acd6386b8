/*
 * Shows the event's payment methods as pages of a ViewPager. newInstance stores the response and
 * an event-type string in the arguments. onAttach keeps the host activity. onCreateView reads the
 * payment list and, for type "0" or "1", sets an adapter whose page count is the list size, or 1
 * when the list is null or empty. Any other type leaves the pager without an adapter.
 */
package com.ralronex.agendaoficial.Detalhes;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralronex.agendaoficial.DetalhesClasses.DetalhesResponse;
import com.ralronex.agendaoficial.DetalhesClasses.Pagamentos;
import com.ralronex.agendaoficial.R;
import com.ralronex.agendaoficial.util.FormaPagamentoAdapter;

import java.util.ArrayList;

/**
 * Fragmento para exibir as formas de pagamento em uma ViewPager.
 */
public class FormapagFragment extends Fragment {
    /**
     * Set in onAttach only when the host is a FragmentActivity; otherwise it stays null.
     */
    private FragmentActivity myContext;

    private DetalhesResponse detalhes;
    private ArrayList<Pagamentos> pagamentos;
    private String tipoEv;

    private ViewPager viewPager;

    public static FormapagFragment newInstance(DetalhesResponse detalhesResponse, String tipo){
        Bundle args = new Bundle(); //Pacote
        FormapagFragment fragment = new FormapagFragment(); //Fragmento
        args.putParcelable("detalhes", detalhesResponse);
        args.putString("tipo",tipo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // The cast is guarded, so a host of another Context type is simply not stored;
        // super.onAttach runs in both cases.
        if (context instanceof FragmentActivity){
            myContext = (FragmentActivity) context;
        }
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_formapag, container, false);
        detalhes = getArguments().getParcelable("detalhes");
        tipoEv = getArguments().getString("tipo");

        if (detalhes != null){

            //GET LISTA DE Pagamentos
            pagamentos = detalhes.getDados().getPagamentos();

            //Inicia a ViewPager
            viewPager = (ViewPager) v.findViewById(R.id.viewpager_formapag);
            //Seta o adapter
            if (tipoEv.equals("0")|| tipoEv.equals("1")){
                // With no payments, the pager still gets one page, and the list is passed to the
                // adapter as it is, null or empty.
                if (pagamentos != null && pagamentos.size() > 0){
                    // Uses the child fragment manager because the pages are fragments nested
                    // inside this one.
                    viewPager.setAdapter(new FormaPagamentoAdapter(getChildFragmentManager(),pagamentos.size(), pagamentos));
                }
                else{
                    viewPager.setAdapter(new FormaPagamentoAdapter(getChildFragmentManager(),1, pagamentos));
                }
            }
        }

        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }
}
