package com.evrolia.rdservices.model;

import org.simpleframework.xml.Root;

/** The Resp element of a Mantra or APCL FM220 capture; the same attributes as Resp. */
@Root(name = "Resp", strict = false)
public class MantraResp extends Resp {
}
