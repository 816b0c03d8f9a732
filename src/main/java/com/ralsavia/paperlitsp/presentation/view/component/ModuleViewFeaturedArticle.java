package com.ralsavia.paperlitsp.presentation.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ralsavia.android.operanews.R;
import com.ralsavia.paperlitcore.configuration.FeaturedArticleContentList;
import com.ralsavia.reader.model.IssueModel;

import app.config.AppConfiguration;
import navigation.ReaderSettings;

/**
 * Module showing the featured issue, which opens in the reader when clicked, and the titles of
 * the featured articles.
 */
public class ModuleViewFeaturedArticle extends ModuleView {

    /** The featured issue, the featured articles and the navigation that opens the issue. */
    public static class Model {
        private final IssueModel issue;
        private final FeaturedArticleContentList articles;
        private final ReaderSettings navigator;

        /** The configuration is not read: the articles come already fetched. */
        public Model(IssueModel issue, FeaturedArticleContentList articles, AppConfiguration configuration,
                ReaderSettings navigator) {
            this.issue = issue;
            this.articles = articles;
            this.navigator = navigator;
        }
    }

    private FragmentActivity activity;
    private Model model;

    public ModuleViewFeaturedArticle(Context context) {
        super(context);
    }

    public ModuleViewFeaturedArticle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ModuleType getModuleType() {
        return ModuleType.FEATURED_ARTICLE_MODULE;
    }

    public void load(FragmentActivity activity, Model model) {
        runOnMain(() -> {
            this.activity = activity;
            this.model = model;
            render(model.issue);
            notifyLoaded();
        });
    }

    /** Shows the issue in place of the featured one; ignored before load. */
    public void update(IssueModel issue) {
        runOnMain(() -> {
            if (model != null) {
                render(issue);
            }
        });
    }

    private void render(IssueModel issue) {
        removeAllViews();
        addTextRow(getContext().getString(R.string.module_featured_article_title));
        TextView issueRow = addTextRow(describe(issue));
        issueRow.setOnClickListener(v -> model.navigator.openIssue(activity, issue, 0));
        for (FeaturedArticleContentList.Article article : model.articles.getArticles()) {
            addTextRow(article.getTitle());
        }
    }
}
