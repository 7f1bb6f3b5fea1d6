/*
 * Binds the two contract rows of CommenContractFragment's inflated view. inject looks up each
 * required row by id, casts it into the fragment's RelativeLayout field and attaches a debouncing
 * click listener that calls the fragment's matching handler. reset nulls both fields so the
 * fragment drops its view references.
 */
package com.renrora.incubator.my.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.house.R;

public class CommenContractFragment$$ViewInjector<T extends CommenContractFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // com.renrora.incubator.my.fragment.CommenContractFragment.rlRentContract with @InjectView annotation.
        View rentContract = (View) finder.findRequiredView(source, R.id.rl_rent_contract, "field 'rlRentContract' and method 'rentContract'");
        target.rlRentContract = (RelativeLayout) finder.castView(rentContract, R.id.rl_rent_contract, "field 'rlRentContract'");
        rentContract.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { target.rentContract(); }});
        // com.renrora.incubator.my.fragment.CommenContractFragment.rlSellContract with @InjectView annotation.
        View sellContract = (View) finder.findRequiredView(source, R.id.rl_sell_contract, "field 'rlSellContract' and method 'sellContract'");
        target.rlSellContract = (RelativeLayout) finder.castView(sellContract, R.id.rl_sell_contract, "field 'rlSellContract'");
        sellContract.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { target.sellContract(); }});
    }

    @Override
    public void reset(T target) {
        target.rlRentContract = null;
        target.rlSellContract = null;
    }
}
