package app.binding.company;

import android.view.View;

import app.search.telvavia.StateLiveDataHolder;
import w5.e_2;
import w5.m_2;

/**
 * Passes 2 to the superclass. viewModel is fixed at construction, while state can be replaced
 * through setState.
 */
public abstract class ViewModelBinding extends m_2 {
    public static final int DEFAULT_STATE = 0;
    public StateLiveDataHolder state;
    public final ResignedNotificationModel viewModel;

    public ViewModelBinding(e_2 dataBindingComponent, View view, ResignedNotificationModel resignedNotificationModel) {
        super(dataBindingComponent, view, 2);
        this.viewModel = resignedNotificationModel;
    }

    public abstract void setState(StateLiveDataHolder stateLiveDataHolder);
}
