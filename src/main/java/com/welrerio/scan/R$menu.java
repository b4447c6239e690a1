package com.welrerio.scan;

/**
 * A single menu resource id, non-final like the other resource fields here.
 */
public final class R$menu {
    public static int menu_select_device = 2131623950;
}
