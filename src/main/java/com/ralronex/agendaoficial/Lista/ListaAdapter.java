/*
 * Turns pager positions into months and builds one ListaFragment per month. A position minus
 * mOffset gives a month delta, which calculateDateTime adds to a base month: the current moment
 * when trocamesano is empty, otherwise the month and year parsed from it. getItem hands that
 * DateTime to a new fragment. getPageTitle writes the month header straight into
 * AgendaActivity.mesano and returns an empty title. instantiateItem and destroyItem keep
 * registeredFragments in step with the fragments the pager currently holds.
 */
package com.ralronex.agendaoficial.Lista;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.ralronex.agendaoficial.AgendaActivity;
import com.ralronex.agendaoficial.Calendario.CalendarListener;
import com.ralronex.agendaoficial.Calendario.model.HolidayModel;

import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

public class ListaAdapter extends FragmentStatePagerAdapter {


    private Context mContext;
    private static final int DAYS_OF_WEEK_COUNT = 7;
    private static final String DATE_HEADER_FORMAT = "MMMM YYYY";
    private static final String DATE_HEADER_FORMAT1 = "MMM YYYY";
    /**
     * Live fragments keyed by adapter position. Entries are added in instantiateItem and removed
     * in destroyItem.
     */
    private SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();
    private int mPagesCount;
    private String trocamesano;
    private List<HolidayModel> holidays;
    private CalendarListener calendarListener;
    /**
     * Adapter position that maps to a month delta of zero, which is the base month itself.
     */
    private int mOffset;
    private int tipo;

    public ListaAdapter(FragmentManager fm, int pagesCount, int offset, Context context,String trocamesano) {
        super(fm);
        mPagesCount = pagesCount;
        mOffset = offset;
        this.mContext = context;
        this.trocamesano = trocamesano;
    }

    public void setCalendarListener(final CalendarListener listener) {
        calendarListener = listener;
    }

    @Override
    public Fragment getItem(final int position) {
         // With mOffset 100, position 102 gives a delta of +2, so the page shows the base month
         // plus two months.
         return createFragment(getPositionWithOffset(position));
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public int getCount() {
        return mPagesCount;
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        Locale l = new Locale("pt","BR");
        // The delta is taken from position - 1, so the header names the month before the page at
        // that position. At position == mOffset the delta is -1.
        DateTime nextDate = calculateDateTime(getPositionWithOffset(position  - 1));
        // Formats the date as the short month name and year in pt-BR and uppercases it. After the
        // split, aux[0] holds the month part and aux[1] the year.
        String[] aux = (nextDate.toString(DATE_HEADER_FORMAT1,l).toUpperCase()+" ").split(" ");
        // Setting the header here is a side effect on a static view. The empty return means the
        // pager shows no title of its own.
        AgendaActivity.mesano.setText(aux[0]+ ", "+aux[1]+"  ");
        return "";
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * @param month,
     *            relative month position
     * @return new ListaFragment for month
     */
    private ListaFragment createFragment(final int month) {
        ListaFragment mFragment = new ListaFragment();
        // The fragment reads this DateTime in onCreateView, so it must be set before the fragment
        // is attached.
        mFragment.setDateTime(calculateDateTime(month));

        return mFragment;
    }

    private int getPositionWithOffset(final int adapterPosition) {
        return adapterPosition - mOffset;
    }

    /**
     * @param positionWithOffset,
     *            the relative month position
     * @return DateTime with requested month
     */
    private DateTime calculateDateTime(final int positionWithOffset) {

        // With no trocamesano the base keeps today's day and time of day. With trocamesano the
        // base is the first of that month at midnight.
        DateTime mDateTime = DateTime.now();

        if(!trocamesano.equals("")){

            String[] aux = trocamesano.split(",");

            // trocamesano is read as "month,year". For example, "3,2021" gives 1 March 2021 00:00.
            // Any non-numeric part throws NumberFormatException.
            mDateTime = new DateTime(Integer.parseInt(aux[1]),Integer.parseInt(aux[0]),1,0,0,0);
        }

        if (positionWithOffset < 0) {
            mDateTime = mDateTime.minusMonths(Math.abs(positionWithOffset));
        } else if (positionWithOffset > 0) {
            mDateTime = mDateTime.plusMonths(positionWithOffset);
        }

        return mDateTime;
    }

    /**
     * Joda's withDayOfWeek(n) moves to ISO day n (Monday = 1) of the same week, and minusDays(1)
     * then steps back one day. So case k lands on the day before ISO day k+1. For example, 0 on a
     * Wednesday gives the Sunday before that week's Monday. Values outside 0..6 return null.
     */
    public static DateTime getUSFirstDayOfWeek(final DateTime dateTime,
                                               final int dayOfWeek) {

        DateTime mDateTime = null;
        switch (dayOfWeek) {
            case 0:
                mDateTime = dateTime.withDayOfWeek(1).minusDays(1);
                break;
            case 1:
                mDateTime = dateTime.withDayOfWeek(2).minusDays(1);
                break;
            case 2:
                mDateTime = dateTime.withDayOfWeek(3).minusDays(1);
                break;
            case 3:
                mDateTime = dateTime.withDayOfWeek(4).minusDays(1);
                break;
            case 4:
                mDateTime = dateTime.withDayOfWeek(5).minusDays(1);
                break;
            case 5:
                mDateTime = dateTime.withDayOfWeek(6).minusDays(1);
                break;
            case 6:
                mDateTime = dateTime.withDayOfWeek(7).minusDays(1);
                break;
            default:
                break;
        }

        return mDateTime;
    }

        /**
         * Weekday abbreviations in Sunday-first order.
         */
        private String[] generateWeekdayNames() {
        return new String[]{"Dom","Seg","Ter","Qua","Qui","Sex","Sab"};
    }

}
