package com.jpeng.jpspringmenu;

/**
 * Small stand-in for the SpringMenu library's slide-in menu, written from the app's calls: the app
 * only declares fields of this type and never builds one, so it has no members.
 */
public class SpringMenu {
}
