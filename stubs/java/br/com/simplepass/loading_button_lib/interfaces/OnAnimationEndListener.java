package br.com.simplepass.loading_button_lib.interfaces;

/**
 * Small stand-in for the loading-button library's listener, written from the app's calls: told
 * when CircularProgressButton.revertAnimation has brought the button back.
 */
public interface OnAnimationEndListener {

    void onAnimationEnd();
}
