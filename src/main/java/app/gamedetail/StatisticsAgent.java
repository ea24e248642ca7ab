package app.gamedetail;

/**
 * The statistics SDK's public calls; StatisticsHandler reports through the listener given here.
 */
public final class StatisticsAgent {

    private StatisticsAgent() {
    }

    /**
     * Told the id of each error that was reported from a crash or a caught throwable.
     */
    public interface ErrorIdListener {
        void onGenerateErrorId(String errorId);
    }
}
