package com.evrolia.Hc.Adapter;

/**
 * The online report list's adapter. FarmerSelfRegestrationAct only declares a field of this type
 * and never fills it.
 */
public class ReportAdapter {
}
