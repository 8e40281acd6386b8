package com.jpeng.jpspringmenu;

/**
 * Small stand-in for the SpringMenu library's listener, written from the app's calls: the
 * activities implement it with empty bodies.
 */
public interface MenuListener {

    void onMenuOpen();

    void onMenuClose();

    void onProgressUpdate(float value, boolean bouncing);
}
