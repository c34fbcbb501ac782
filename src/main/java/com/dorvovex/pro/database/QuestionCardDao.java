/*
 * Draws a set of up to 20 question cards from the asset database and saves changes to single
 * cards, using one ORMLite Dao that is created on first use and kept in a field.
 */
package com.dorvovex.pro.database;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.dorvovex.pro.components.QuestionAnswerCard;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class QuestionCardDao extends AssetDatabaseHelper {

	private Dao<QuestionAnswerCard, Integer> cardDao = null;

	public QuestionCardDao(Context ctx) {
		super(ctx);
	}

	public Dao<QuestionAnswerCard, Integer> getCardDao() throws SQLException {
		if (null == cardDao) {
			cardDao = getDao(QuestionAnswerCard.class);
		}
		return cardDao;
	}

	public List<QuestionAnswerCard> drawQuestions() throws SQLException {

		Dao<QuestionAnswerCard, Integer> cardDao = this.getCardDao();

		QueryBuilder<QuestionAnswerCard, Integer> qb = cardDao.queryBuilder();
		// First takes up to 7 random cards with difficulty 1 and answered equal to 0; these stay
		// at the head of the result, ahead of the other cards.
		qb.orderByRaw("RANDOM()").where().eq("difficulty", 1).and().eq("answered", 0);
		qb.limit(Long.valueOf(7));
		List<QuestionAnswerCard> cards  = qb.query();
		
				
		QueryBuilder<QuestionAnswerCard, Integer> qb_next = cardDao.queryBuilder();
		qb_next.orderByRaw("RANDOM()").where().not().eq("difficulty", 1).and().eq("answered", 0);
		// Fills toward 20 with cards of any other difficulty whose answered value is 0; if 7 easy
		// cards were found, this asks for 13.
		qb_next.limit(Long.valueOf(20 - cards.size()));
		
		cards.addAll(qb_next.query());
		
		
		// The fallback ignores the answered flag and leaves out the cards already drawn.
		if(cards.size() < 20) {
			List<SelectArg> drawn = new ArrayList<SelectArg>();
			for (QuestionAnswerCard card : cards) {
				drawn.add(new SelectArg(card.getId()));
			}
			QueryBuilder<QuestionAnswerCard, Integer> qb_remaining = cardDao.queryBuilder();
			qb_remaining.orderByRaw("RANDOM()").where().notIn("id", drawn);
			// For example, 7 easy and 10 other cards give 17, so 3 more are requested; if the
			// table is too small, the result still holds fewer than 20.
			qb_remaining.limit(Long.valueOf(20 - cards.size()));
			
			cards.addAll(qb_remaining.query());
		}
		
		return cards;
	}

	public void updateCard(QuestionAnswerCard card) throws SQLException {
		Dao<QuestionAnswerCard, Integer> cardDao = this.getCardDao();
		// A null card is skipped without an update.
		if (card != null) {
			cardDao.update(card);
		}
	}

}
