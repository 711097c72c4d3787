package com.evrolia.rdservices.model;

import org.simpleframework.xml.Root;

/** The Resp element of an APCL FM220U L1 capture; the same attributes as Resp. */
@Root(name = "Resp", strict = false)
public class APCLFM220UL1Resp extends Resp {
}
