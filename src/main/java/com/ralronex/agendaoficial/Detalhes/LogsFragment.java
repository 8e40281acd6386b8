/*
 * Shows the log entries of either an event or a compromisso in a ViewPager backed by LogsAdapter.
 * newInstance stores both responses and a type string. onCreateView treats "0" or "1" as the event
 * case and uses detalhes; any other type uses detalhesCompromisso. onAttach keeps the host as a
 * FragmentActivity before the view is built. When the chosen response's log list is null, no
 * adapter is set.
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

import com.ralronex.agendaoficial.DetalhesClasses.DetalhesCompromissoResponse;
import com.ralronex.agendaoficial.DetalhesClasses.DetalhesResponse;
import com.ralronex.agendaoficial.DetalhesClasses.Logs;
import com.ralronex.agendaoficial.R;
import com.ralronex.agendaoficial.util.LogsAdapter;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
public class LogsFragment extends Fragment {

    /**
     * Set in onAttach only when the host is a FragmentActivity; otherwise it remains null.
     */
    private FragmentActivity myContext;
    private DetalhesResponse detalhes;
    private DetalhesCompromissoResponse detalhesCompromisso;
    private String tipoEv;
    private ArrayList<Logs> logs;
    private ArrayList<Logs> logsCompromisso;
    /**
     * Either response may be null. onCreateView reads only the one selected by tipo, so a caller
     * can pass null for the other.
     */
    public static LogsFragment newInstance(DetalhesResponse detalhes, DetalhesCompromissoResponse detalhesCompromisso,String tipo) {
        Bundle args = new Bundle();
        LogsFragment fragment = new LogsFragment();
        args.putParcelable("detalhes", detalhes);
        args.putParcelable("detalhesCompromisso", detalhesCompromisso);
        args.putString("tipo",tipo);
        fragment.setArguments(args);
        return fragment;
    }
    private ViewPager viewPager;

    @Override
    public void onAttach(Context context) {
        // The instanceof check comes before the cast so that a host which is not a
        // FragmentActivity does not raise ClassCastException.
        if (context instanceof FragmentActivity) {
            myContext = (FragmentActivity) context;
        }
        super.onAttach(context);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_logs, container, false);

        viewPager = (ViewPager) view.findViewById(R.id.viewpager_logs);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager_logs);

        this.tipoEv = getArguments().getString("tipo");
        // tipo must be non-null because equals is called on it.
        if(tipoEv.equals("0")|| tipoEv.equals("1")) {
            this.detalhes= getArguments().getParcelable("detalhes");
            if (detalhes != null && detalhes.getDados().getLogs()!=null) {
                logs = detalhes.getDados().getLogs();
                if(logs!=null && logs.size()>0) {
                    viewPager.setAdapter(new LogsAdapter(getChildFragmentManager(), logs.size(),logs));

                }
                else{
                    // For an empty list the count passed is 1 instead of 0, together with the
                    // empty list itself; what that single page shows is decided by LogsAdapter.
                    viewPager.setAdapter(new LogsAdapter(getChildFragmentManager(), 1,logs));
                }
            }
        }
        else{
            // Any type other than "0" or "1" reaches this branch, including unknown values.
            this.detalhesCompromisso= getArguments().getParcelable("detalhesCompromisso");
            if (detalhesCompromisso != null && detalhesCompromisso.getDados().getLogs()!=null) {
                logsCompromisso = detalhesCompromisso.getDados().getLogs();
                if(logsCompromisso!=null && logsCompromisso.size()>0) {
                    viewPager.setAdapter(new LogsAdapter(getChildFragmentManager(), logsCompromisso.size(),logsCompromisso));

                }
                else{
                    viewPager.setAdapter(new LogsAdapter(getChildFragmentManager(), 1,logsCompromisso));
                }
            }
        }
        return  view;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }



}
