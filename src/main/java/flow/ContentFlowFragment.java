package flow;

/** Content flow screen. */
public class ContentFlowFragment {
}
