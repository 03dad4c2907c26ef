/*
 * Maps a Resource of one type to another, identified by getId.
 */
package exam.support;

public interface Transformer<Z, R> {

    public Resource<R> transform(final Resource<Z> response);
    
    public String getId();

}
