package com.belmevex.mytest.data;

/**
 * Reply of the vocab/grammar sync endpoints: the same {"Err": ..., "User": {"statusCode": ...}}
 * shape as ErrMess; statusCode 200 means the list was stored.
 */
public class MessageJSONObject extends ErrMess {
}
