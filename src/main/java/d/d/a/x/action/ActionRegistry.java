/*
 * Resolves a string action key to the UrlAction that handles it, using a static map filled once at
 * class load. Unknown keys, including null, fall back to a new OldVersionAction, so getAction
 * never returns null.
 */
package d.d.a.x.action;

import d.d.a.x.action.impl.ArticleDetailAction;
import d.d.a.x.action.impl.FeatureArticleDetailAction;
import d.d.a.x.action.impl.OldVersionAction;
import d.d.a.x.action.impl.RollDetailAction;
import d.d.a.x.action.impl.StockDetailAction;
import d.d.a.x.action.impl.SubjectAction;

import java.util.HashMap;

public class ActionRegistry
{
    public static HashMap<String, UrlAction> actions = new HashMap<>();

    static
    {
        actions.put("article_detail", new ArticleDetailAction());
        actions.put("stock_detail", new StockDetailAction());
        actions.put("telegram_detail", new RollDetailAction());
        actions.put("morning_paper", new FeatureArticleDetailAction());
        actions.put("subject", new SubjectAction());
        actions.put("feature_article_detail",new ArticleDetailAction());
    }

    /**
     * Example: "subject" returns the shared SubjectAction instance, while "unknown" builds a fresh
     * OldVersionAction on every call.
     */
    public static UrlAction getAction(String data)
    {
        if (actions.containsKey(data))
        {
            return actions.get(data);
        }
        return new OldVersionAction();
    }
}
