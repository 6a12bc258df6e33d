package strategy;

import recycler.KnowledgeAdapter;

/**
 * The strategy list of the test results: one row per Strategy (a Knowledge), its title over its
 * text, as in the knowledge list. The tabs of the strategy screen swap the whole list and refresh
 * the adapter.
 */
public class StrategyResultAdapter extends KnowledgeAdapter {
}
