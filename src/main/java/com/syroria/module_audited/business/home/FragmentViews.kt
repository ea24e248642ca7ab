package com.syroria.module_audited.business.home

import android.support.v4.app.Fragment
import android.view.View

/**
 * The support library's Fragment has no requireView(); the audited pages call it.
 */
fun Fragment.requireView(): View = view ?: throw IllegalStateException("Fragment $this did not return a View from onCreateView() or this was called before onCreateView().")
