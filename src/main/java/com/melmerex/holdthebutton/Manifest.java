/*
 * Holds the app's custom permission name as a string constant, nested in a permission class.
 */
package com.melmerex.holdthebutton;

public final class Manifest {

    //Declare the application permission
    public static final class permission {
        public static final String C2D_MESSAGE="com.melmerex.holdthebutton.permission.C2D_MESSAGE";
    }
}
