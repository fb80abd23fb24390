package com.lanrodex.pluginlib.presenter;

/**
 * Common FragmentPresenter interface for all fragments
 */
public interface FragmentPresenter extends Presenter {
    /**
     * Called on fragment resume
     */
    void resume();

    /**
     * Called on fragment pause
     */
    void pause();
}
