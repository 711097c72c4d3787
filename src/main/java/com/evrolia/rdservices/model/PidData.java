package com.evrolia.rdservices.model;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/**
 * The PID_DATA XML that an RD service app answers a capture with (UIDAI RD service spec): the
 * device's response and the encrypted block (Skey, Hmac, Data) that goes on to the server. Parts
 * the app does not use are skipped when reading.
 */
@Root(name = "PidData", strict = false)
public class PidData {

    @Element(name = "Resp")
    public Resp _Resp;

    @Element(name = "Skey", required = false)
    public Skey _Skey;

    @Element(name = "Hmac", required = false)
    public String _Hmac;

    @Element(name = "Data", required = false)
    public Data _Data;

    /** The session key, encrypted with the UIDAI certificate that ci names. */
    public static class Skey {
        @Attribute(name = "ci", required = false)
        public String ci;

        @Text(required = false)
        public String value;
    }

    /** The encrypted PID block; type X is XML, P is protobuf. */
    public static class Data {
        @Attribute(name = "type", required = false)
        public String type;

        @Text(required = false)
        public String value;
    }
}
