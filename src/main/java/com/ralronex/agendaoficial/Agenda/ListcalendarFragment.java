/*
 * Shows a ViewPager whose pages come from a ListaAdapter, sized and positioned by the two integers
 * given to newInstance. onCreate turns those arguments into the page count and the starting page.
 * onCreateView then inflates the layout, gives an internal CalendarListener to a new adapter and
 * jumps to that starting page. Each page selection is forwarded to the host activity captured in
 * onAttach. The pager and adapter live in static fields, so getPage and other classes see
 * whichever instance last built its view.
 */
package com.ralronex.agendaoficial.Agenda;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralronex.agendaoficial.Calendario.CalendarListener;
import com.ralronex.agendaoficial.Calendario.model.DayModel;
import com.ralronex.agendaoficial.Lista.ListaAdapter;
import com.ralronex.agendaoficial.R;

public class ListcalendarFragment extends Fragment {

    /**
     * Argument keys read in onCreate; newInstance stores its values under other keys, so these
     * lookups fall back to the defaults set just before them.
     */
    public static final String PAGES_COUNT = "PAGES_COUNT";
    public static final String OFFSET = "OFFSET";
    private int DEFAULT_PAGES_COUNT = 1;
    private int mPagesCount = DEFAULT_PAGES_COUNT;
    public static int DEFAULT_OFFSET = 0;
    private int mOffset = DEFAULT_OFFSET;
    public static ListaAdapter adapter;
    public static ViewPager pager;
    private CalendarListener calendarListener;
    OnPageChangeListener mCallback;
    public static int pos;
    /**
     * Passed as it stands to each ListaAdapter built in setAdapter; being static, whatever value
     * it holds when a view is created is what that adapter receives.
     */
    public static String trocamesano = "";


private CalendarListener listener = new CalendarListener() {
    @Override
    public void onDateSelected(DayModel selectedDay) {
        showDialogOnCellTouch(selectedDay);
    }

};

@Override
public void onAttach(Context context) {
    super.onAttach(context);
// Keep the container activity as the page callback when it implements the interface
    if (context instanceof OnPageChangeListener)
    try {
        mCallback = (OnPageChangeListener) context;
    } catch (ClassCastException e) {
        throw new ClassCastException(context.toString()
                + " must implement OnHeadlineSelectedListener");
    }
}

public static ListcalendarFragment newInstance(int qtmesesvisiveis, int qtmesesvisiveisprox) {
    ListcalendarFragment fragment = new ListcalendarFragment();
    Bundle args = new Bundle();
    args.putInt("mesesvisiveis", qtmesesvisiveis);
    args.putInt("mesesvisiveisprox", qtmesesvisiveisprox);
    fragment.setArguments(args);
    return fragment;
}

@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle arguments = getArguments();
    if (arguments != null) {
        // Overwrites the static DEFAULT_OFFSET shared by every instance, then uses it as the
        // fallback for OFFSET. For newInstance(12, 24) the offset is 12, the page count is 24, and
        // the pager opens on page 12.
        DEFAULT_OFFSET = arguments.getInt("mesesvisiveis");
        DEFAULT_PAGES_COUNT = arguments.getInt("mesesvisiveisprox");
        mPagesCount = arguments.getInt(PAGES_COUNT, DEFAULT_PAGES_COUNT);
        mOffset = arguments.getInt(OFFSET, DEFAULT_OFFSET);
    }
}

public void setCalendarListener(CalendarListener listener) {
    this.calendarListener = listener;
}

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_listcalendar, container, false);
    pager = (ViewPager) view.findViewById(R.id.list_pager);
    // Must run before setAdapter, which hands calendarListener to the new adapter.
    setCalendarListener(listener);
    setAdapter();

    pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Requires the host activity to implement OnPageChangeListener, since mCallback is
            // assigned in onAttach only in that case.
            mCallback.onPageSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    });
    return view;
}

    public static int getPage(){
        // Reads the static pager, so it reports the page of the most recently created view and
        // needs onCreateView to have run first.
        return pager.getCurrentItem();
    }



    @Override
public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
}



    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }


    private void setAdapter() {
    adapter =  new ListaAdapter(getChildFragmentManager(), mPagesCount, mOffset, getContext(), trocamesano);
    adapter.setCalendarListener(calendarListener);
    pager.setAdapter(adapter);
    // Passing false jumps straight to the offset page without a scroll animation.
    pager.setCurrentItem(mOffset, false);

}

    public interface OnPageChangeListener {
        public void onPageSelected(int position);
    }




    private void showDialogOnCellTouch(DayModel day) {
        if (!day.isPreviousOrLast()) {
        }

}
    }
