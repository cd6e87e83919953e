/*
 * Holds one game's summary, with its schedule and date, sport, state and result strings, and each
 * side's team sequence, name and score, plus its box score.
 */
package com.renvidex.android.baseball.model

data class TopInfo(var schedule_info_seq : String,
                   var code : Int,
                   var game_date : Long,
                   var sports : String,
                   var state : String,
                   var game_result : String,
                   var ext_result : String,
                   var home_team_info_seq : String,
                   var home_team_name : String,
                   var home_score : Int,
                   var away_team_info_seq : String,
                   var away_team_name : String,
                   var away_score : Int,
                   var boxscore : ScoreCenterBoxScore
)
