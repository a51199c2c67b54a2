package callback;

import stark.common.basic.retrofit.IReqRetCallback;

/**
 * Receives a request's result: success, message and data (a list, a weather or an
 * identification result, depending on the request).
 */
public interface IdentifyCallback extends IReqRetCallback<Object> {
}
