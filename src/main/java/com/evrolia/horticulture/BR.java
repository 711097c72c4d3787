/*
 * Holds one binding ID constant, _all, set to zero.
 */
package com.evrolia.horticulture;

public class BR {
  public static final int _all = 0;
}
