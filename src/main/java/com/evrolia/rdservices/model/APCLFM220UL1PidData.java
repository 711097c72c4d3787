package com.evrolia.rdservices.model;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/** PID_DATA as the APCL FM220U L1 RD service answers a capture; the same parts as PidData. */
@Root(name = "PidData", strict = false)
public class APCLFM220UL1PidData {

    @Element(name = "Resp")
    public APCLFM220UL1Resp _Resp;

    @Element(name = "Skey", required = false)
    public PidData.Skey _Skey;

    @Element(name = "Hmac", required = false)
    public String _Hmac;

    @Element(name = "Data", required = false)
    public PidData.Data _Data;
}
