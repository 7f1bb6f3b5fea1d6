package com.renrora.incubator.entrust.bean;

/**
 * Callback through which a fragment passes an interaction to its host.
 */
public interface OnFragmentInteractionListener {
    /**
     * Called by the fragment; the host decides what the info means.
     */
    public void onFragmentInteraction(InteractionInfo info);
}
