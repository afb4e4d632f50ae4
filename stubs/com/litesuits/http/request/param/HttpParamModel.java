// Stand-in for LiteHttp's HttpParamModel: marks a bean whose fields are sent as request parameters.
package com.litesuits.http.request.param;

import java.io.Serializable;

public interface HttpParamModel extends Serializable {
}
