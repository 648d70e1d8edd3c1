/*
 * Extends RequestCommon with one DeleteRoomsBody payload held in the public body field.
 */
package com.Player.web.request;

import app.data.DeleteRoomsBody;

public class RequestDeleteRooms extends RequestCommon{
    public DeleteRoomsBody body;
}
