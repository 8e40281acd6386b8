/*
 * Builds the search bar in code: a back button and a single-line field that stays GONE until its
 * menu item is tapped. The aberta flag makes a second open or a second close do nothing.
 */
package com.miguelcatalan.materialsearchview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;

/**
 * Small stand-in for the MaterialSearchView library, written from the app's calls: a bar with a
 * back button and a text field, hidden until its menu item is tapped. Each change of the text goes
 * to onQueryTextChange and the keyboard's search key to onQueryTextSubmit; back or closeSearch()
 * clears the text and hides the bar. It has no voice button and no suggestions.
 */
public class MaterialSearchView extends FrameLayout {

    public static final int REQUEST_VOICE = 9999;

    private final EditText texto;
    private final ImageButton voltar;
    private OnQueryTextListener listener;
    private boolean aberta;

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout barra = new LinearLayout(context);
        barra.setGravity(Gravity.CENTER_VERTICAL);
        voltar = new ImageButton(context);
        voltar.setBackgroundColor(Color.TRANSPARENT);
        voltar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeSearch();
            }
        });
        texto = new EditText(context);
        texto.setSingleLine(true);
        texto.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        texto.setBackgroundColor(Color.TRANSPARENT);
        texto.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    listener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        texto.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                envia();
                return true;
            }
        });
        barra.addView(voltar, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        barra.addView(texto, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        addView(barra, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVisibility(GONE);
    }

    public interface OnQueryTextListener {

        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.listener = listener;
    }

    /** There is no voice button here, so this changes nothing. */
    public void setVoiceSearch(boolean voiceSearch) {
    }

    public void setTextColor(int color) {
        texto.setTextColor(color);
    }

    public void setCursorDrawable(int drawable) {
        if (Build.VERSION.SDK_INT >= 29) {
            texto.setTextCursorDrawable(drawable);
            return;
        }
        try {
            Field campo = TextView.class.getDeclaredField("mCursorDrawableRes");
            campo.setAccessible(true);
            campo.setInt(texto, drawable);
        } catch (Exception e) {
            // Older platforms without the field keep their cursor.
        }
    }

    public void setBackIcon(Drawable icone) {
        voltar.setImageDrawable(icone);
    }

    /** Tapping the item opens the search. */
    public void setMenuItem(MenuItem item) {
        item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                abre();
                return true;
            }
        });
    }

    /**
     * Shows the bar at once, with no animation, unlike the library's showSearch, which animates by
     * default.
     */
    private void abre() {
        if (aberta) {
            return;
        }
        texto.setText(null);
        setVisibility(VISIBLE);
        texto.requestFocus();
        teclado().showSoftInput(texto, 0);
        aberta = true;
    }

    public boolean isSearchOpen() {
        return aberta;
    }

    public void closeSearch() {
        if (!aberta) {
            return;
        }
        texto.setText(null);
        texto.clearFocus();
        teclado().hideSoftInputFromWindow(texto.getWindowToken(), 0);
        setVisibility(GONE);
        aberta = false;
    }

    public void setQuery(CharSequence query, boolean submit) {
        texto.setText(query);
        if (query != null) {
            texto.setSelection(texto.length());
        }
        if (submit) {
            envia();
        }
    }

    // A query the listener does not handle closes the search, as in the library.
    private void envia() {
        CharSequence query = texto.getText();
        if (query != null && TextUtils.getTrimmedLength(query) > 0) {
            if (listener == null || !listener.onQueryTextSubmit(query.toString())) {
                closeSearch();
            }
        }
    }

    private InputMethodManager teclado() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
