/*
 * Describes a call that produces a Retrofit Response<T>, run either blocking through execute or
 * asynchronously through enqueue, and that can be cancelled and cloned.
 */
package exam.support;

import java.io.IOException;

import okhttp3.Request;
import retrofit2.Callback;
import retrofit2.Response;

public interface Call<T> extends Cloneable {

    public Request getRequest();

    public boolean isExecuted();

    public void enqueue(final Callback<T> callback);
    
    public Response<T> execute() throws IOException;

    public void cancel();
    
    public Call<T> clone();

}
