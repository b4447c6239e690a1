package ui.binding;

import android.view.View;

import w5.m_2;

public abstract class TextStringBinding extends m_2 {

    /**
     * Both fields are untyped. The impl casts text to String and textView to TextView when t()
     * runs.
     */
    public Object text;
    public Object textView;

    public TextStringBinding(Object o, View view, int i) {
        super(o, view, i);
    }
}
