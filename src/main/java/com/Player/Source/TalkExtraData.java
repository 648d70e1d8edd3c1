/*
 * Pairs a talk type with a byte buffer and a length field; nothing here keeps the length equal to
 * the buffer's size.
 */
package com.Player.Source;

import java.io.Serializable;

public class TalkExtraData implements Serializable {
    public int in_iTalkType ;                   // 对讲协议类型
    public int in_iExDataLen;                   // 扩展数据长度
    public byte[] in_pExData;
}
