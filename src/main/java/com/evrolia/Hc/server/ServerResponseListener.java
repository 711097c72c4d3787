package com.evrolia.Hc.server;

/** How a server request made outside CheckConnection (RequestAadhaar.Verify) reports its end. */
public interface ServerResponseListener {

    /** The server answered; the answer's fields are in RequestAadhaar's statics. */
    void Success(String result);

    /** The request failed; the reason is in RequestAadhaar.AadharResponse. */
    void Fail(String result);

    void NetworkNotAvail();

    void AppUpdate();
}
