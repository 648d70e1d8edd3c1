package com.Player.web.response.scs;

import com.Player.web.response.ResponseCommon;
import com.Player.web.response.ResponseLoginBody;

public class ResponseLoginSCS extends ResponseCommon {
    public ResponseLoginBody b;
}
