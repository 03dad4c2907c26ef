/*
 * Action that, when run, posts a PostTask wrapping itself to the handler obtained for the host's
 * context.
 */
package exam.support;

public final class HostRunnable implements ApiClient.Action
    {
    public final Host host;

    @Override
    public final void run()
        {
        GoogleApiManager.getHandler(host.context).post(new PostTask(this));
        }

    public HostRunnable(Host host)
        {
        this.host = host;
        }
    }
