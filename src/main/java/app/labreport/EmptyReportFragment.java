/*
 * A fragment that adds no behaviour of its own to BaseFragment.
 */
package app.labreport;

import base.BaseFragment;

public final class EmptyReportFragment extends BaseFragment {}
