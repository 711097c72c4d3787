package com.evrolia.rdservices.model;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The Resp element of PID_DATA: errCode "0" when the capture succeeded, otherwise errInfo says
 * why it failed.
 */
@Root(name = "Resp", strict = false)
public class Resp {

    @Attribute(name = "errCode")
    public String errCode;

    @Attribute(name = "errInfo", required = false)
    public String errInfo;
}
