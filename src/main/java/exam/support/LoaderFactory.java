/*
 * Model loader whose fetcher hands back the model it was given: createFetcher ignores width and
 * height, loadData returns that same model, and getId turns the model's key into a string.
 */
package exam.support;

public class LoaderFactory implements ModelLoader<Model, Model>
    {
    @Override
    public DataFetcher<Model> createFetcher(Model model, int width, int height)
        {
        return new ModelFetcher(model);
        }

    public static class ModelFetcher implements DataFetcher<Model>
        {
        public final Model model;

        public ModelFetcher(Model model)
            {
            this.model = model;
            }

        /**
         * There is nothing in progress to cancel or clean up, since loadData returns at once.
         */
        @Override
        public void cancel()
            {
            }

        @Override
        public Model loadData(LoadOptions options)
            {
            return this.model;
            }

        @Override
        public String getId()
            {
            return String.valueOf(this.model.getKey());
            }

        @Override
        public void cleanup()
            {
            }
        }
    }
