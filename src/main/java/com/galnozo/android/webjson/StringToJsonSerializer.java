/*
 * A fastjson serializer that parses a field's text into a JSON object and writes that object in
 * place of the text.
 */
package com.galnozo.android.webjson;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;

import java.io.IOException;
import java.lang.reflect.Type;

public class StringToJsonSerializer implements ObjectSerializer {
    @Override
    public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        // For example, the text {"a":1} is emitted as the object {"a":1} rather than as the string
        // "{\"a\":1}". Text that does not parse as a JSON object makes parseObject throw.
        serializer.write(JSON.parseObject(object.toString()));
    }
}
