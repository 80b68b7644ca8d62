/*
 * Runs a practice session over questions that were answered wrong more than three times, drawn
 * from two SQLite question banks. onCreate opens both banks and calls Pickup, which reads each
 * bank's error count column, keeps at most 100 qualifying question indexes per bank, and turns
 * their positions into plan strings of one to six questions. changetoptics moves currentIndex
 * through those plans, switching mode from the first bank to the second, and ReadfromSQLite fills
 * a fixed set of views for one plan and restores saved answers. Widget listeners store answers in
 * per-bank arrays at the positions held in answerIndex1 to answerIndex6, except while
 * suppressRecord is set during a redraw. On submit, ReadfromSQLite grades every picked question,
 * rewrites its error count, builds a text report and hands it to the score screen.
 */
package com.example.yuanyuyao.myapplication;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.TimerTask;

/**
 * Keeps all session state in fields: both databases, the plan lists, the picked index arrays, the
 * answer arrays and the slot-to-position mapping. The methods depend on being called in the order
 * onCreate, then changetoptics for each page, then grading.
 */
public class Frequency_qustions extends Activity {

	//打开练习题目的数据库
	SQLiteDatabase publicDb,documentDb;
	/**
	 * Cursors shared by Pickup and the grading branch of ReadfromSQLite; each is reassigned by a
	 * new query and closed once its scan ends.
	 */
	Cursor publicCursor,documentCursor;
	private RadioGroup group_temo,group_temo2,group_temo3,group_temo4,group_temo5,group_temo6,group_temo7,group_temo8;//选择题分组控件
	String multiAnswer1,multiAnswer2,judgeAnswer1,judgeAnswer2,judgeAnswer3,judgeAnswer4,judgeAnswer5,judgeAnswer6;//各个类型题目的答案
	private RadioButton checkRadioButton;  //当前选中的单选钮

	//2个部分的题目计划列表
	String[] publicPlan=new String[200], documentPlan=new String[200]; //由一组（2个，或者最多6个）题目序号组成的字符串
	/**
	 * Position 1 upward maps a question's place in the practice set to its toptic_index in the
	 * bank; Pickup never writes position 0.
	 */
	int publicTopicIds[],documentTopicIds[];//每题的题目ID
	int unusedCounterL=0; //闲置

	//当前打开在哪个部分的题目，据此打开相应的数据库
	int mode=0;//0：不使用；1：公务员法部分；2：公文写作部分
	//总题目数
	int publicTopicCountLast=0;
	/**
	 * Sum of plan entries across both banks; onCreate ends the session when this is zero, and
	 * changetoptics uses it to go straight to the second bank when the first has no plans.
	 */
	int totalPlanCount=0;
	/**
	 * publicPlanCount counts entries in publicPlan from 1; the two TopicCount fields count picked
	 * questions, at most 100 each, and bound the unanswered check and the grading loops.
	 */
	int publicPlanCount=0,  publicTopicCount=0, documentTopicCount=0; //题库1，2的总题数，题库1，2中只显示明细错误次数大于3的题的计数器
	int hasPublicSection=0;
	/**
	 * documentPlanCount counts entries in documentPlan from 1; the GroupCount fields are scratch
	 * counters that Pickup fills for the first bank, zeroes, then reuses for the second.
	 */
	int publicGroupOneCount=0,documentPlanCount=0,publicGroupTwoPlanStart=0,publicGroupTwoCount=0;
	int unusedCounterX=0,publicGroupThreeCount = 0,publicGroupThreePlanStart = 0;
	/**
	 * Set while ReadfromSQLite clears and refills widgets, so the change listeners fired by
	 * clearCheck and setChecked do not overwrite saved answers with the redraw's own selections.
	 */
	boolean suppressRecord = false;  //出题时改变记录的selectbutton,设置事件不发生

	int unusedCounterD=0;//闲置
	//用户点击计数器，正向时增加，反向时减少
	int navigationCount=0;
	/**
	 * currentIndex is the plan number shown within the current mode's plan list, counting from 1;
	 * it restarts at 1 when the view crosses from one bank to the other.
	 */
	int flagF,flagG,currentIndex=0; //currentIndex用户当前页的索引

	/**
	 * Indexed by the same positions as the TopicIds arrays; a null entry means the question was
	 * never answered.
	 */
	String publicUserAnswers[]=new String[500],documentUserAnswers[]=new String[500];//用户的答案
	String reportText="",summaryText="";//生成的错题报告
	/**
	 * For the plan on screen, slot N (the Nth question in the plan string) has its set position
	 * stored here, so a listener knows which answer array entry to write. Slots 3 to 6 are used
	 * only by true/false plans.
	 */
	int answerIndex1=0,answerIndex2=0,answerIndex3=0,answerIndex4,answerIndex5,answerIndex6;

	//计时控制
	Chronometer elapsedTimer;
	/**
	 * Static, so the count lives on across instances of this activity in the same process.
	 */
	static int ticks =0; //计时器的tick次数

	////是否存在有题目没有选择答案
	//返回是-->题号字符串；返回否-->空字符串
	public String Checkanynone(){
		// Builds a list such as "2、5、" of unanswered positions for each bank, each list behind its
		// bank heading, so the caller only has to test the result for emptiness.
		String noneListString="";
		String documentNoneList="";
		int i,unselectedCnt=0;

		//先判断公务员法部分
		if(publicTopicCount>0){
			// Walks positions 1 to publicTopicCount; an entry that is null or empty counts as
			// unanswered. Example: with three questions and only position 2 unset, the first part
			// becomes "公务员法：\r\n2、\r\n".
			for(i=1;i<=publicTopicCount;i++){
				if(publicUserAnswers[i]!=null){
					if(publicUserAnswers[i]==""){
						noneListString=noneListString+""+i+"、";
						unselectedCnt++;
					}
				}else{
					noneListString=noneListString+""+i+"、";
					unselectedCnt++;
				}
			}
			if(unselectedCnt>0){
				noneListString="公务员法："+"\r\n"+noneListString+"\r\n";
			}
		}
		//再判断公文写作部分
		if(documentTopicCount>0){
			for(i=1;i<=documentTopicCount;i++){
				if(documentUserAnswers[i]!=null){
					if(documentUserAnswers[i]==""){
						documentNoneList=documentNoneList+""+i+"、";
					}
				}else{
					documentNoneList=documentNoneList+""+i+"、";
				}
			}
		}
		// The second bank's heading is added only when its list is non-empty, so a fully answered
		// session returns an empty string and the submit handler moves on to the confirmation
		// dialog.
		return noneListString+(documentNoneList!="" ? "公文写作："+"\r\n"+documentNoneList : documentNoneList);
	}//Checkanynone();

	//得到题库数据文件的位置
	public String GetdataPath(int part){
		// Resolves the file name for part 1 or 2 through the app's database directory; that path
		// is returned whether or not the file exists, and any other part yields an empty string.
		String dp="";
		if(part==1){
			dp=this.getDatabasePath("publicexam.pak").getPath();
			//判断文件存在否
			File mydbFile=new File(dp);
			if(mydbFile.exists()){
				return dp;
			}
		}
		if(part==2){
			dp=this.getDatabasePath("document.pak").getPath();
			//判断文件存在否
			File mydbFile=new File(dp);
			if(mydbFile.exists()){

			}
		}
		return dp;
	}//String GetdataPath(int part)


    /*
         从2个题库中列出错误次数大于3的题（每个题库最多100题），然后按题型分组生成用于出题的题目计划列表
         公务员法部分的计划放入publicPlan[]，publicPlanCount中；公文写作部分的计划放入documentPlan[]，documentPlanCount中
    */
	public void Pickup(){ /* 生成题目计划列表，分别从2个题库中抽取*/
		// Must run after both databases are open, since it queries them directly; it fills
		// publicPlan, documentPlan, both TopicIds arrays and every count that navigation and
		// grading read.
		int j,k,n;

		// Both queries fetch all rows with no filter or order: column 0 is the index, 1 the title,
		// 2 to 5 the options, 6 (toptic5) the error count and 7 the correct answer.
		publicCursor = publicDb.query("topic_table", new String[]{"toptic_index",
				"title", "toptic1","toptic2","toptic3",
				"toptic4","toptic5","answer"},
				null,null,
				null,null,null);
		documentCursor= documentDb.query("topic_table", new String[]{"toptic_index",
				"title", "toptic1","toptic2","toptic3",
				"toptic4","toptic5","answer"},
				null,null,
				null,null,null);
		// Fresh arrays of 200 slots; only positions 1 to 100 can be filled, because the scan stops
		// after the hundredth pick.
		publicTopicIds = new int[200];
		documentTopicIds = new int[200];
		//公务员法部分
		publicCursor.moveToFirst();

		// n is the next free position; the loop ends at the last row or once 100 questions are
		// stored.
		for (n=1;!publicCursor.isAfterLast();){
			j = publicCursor.getInt(6);  //取题目的错题次数
			if (j > 3) {     // 只挑选题目的错题次数大于3的出题
				k = publicCursor.getInt(0);  //索引号
				// Index ranges split the first bank into three question types: up to 80 single
				// choice, 81 to 135 multiple choice, above 135 true/false. The position-based
				// plans below expect rows to arrive in index order, so that each type occupies a
				// contiguous run of positions.
				if (k <= 80)
					publicGroupOneCount++;
				if (k > 80 && k < 136)
					publicGroupTwoCount++;
				if (k > 135)
					publicGroupThreeCount++;
				publicTopicIds[n] = k;  //存入题目索引
				publicTopicCountLast=n;
				n++;
				// n has already been advanced, so this break fires right after position 100 is
				// filled.
				if (n>100){
					break;
				}
			}
			publicCursor.moveToNext(); //试探下一个题目
		}
		publicCursor.close();

		// n ends one past the last filled position, so stepping back gives the number picked; with
		// no qualifying rows n stays 1 and the count becomes 0.
		n--;
		publicTopicCount=n;//题库1实际的总题数

		int i,k1,m1,pL=0,pS=0;
		String str2;

		// Single-choice plans pair consecutive positions. Example with five such questions: i
		// becomes 3 and the plans are "N11,2", "N13,4" and "N15", the two-character prefix
		// followed by the comma-separated positions.
		n=publicGroupOneCount;
		if(n>0){
			hasPublicSection=1;
			//顺序从头开始相邻的2题组成一组题目计划，如果最后剩余1个则单独一组
			k1=1; //题目索引开始
			//对每组题目生成本组的题目序号列表
			if(n>=2){
				// i is the ceiling of n/2, the number of pair plans needed.
				i=n/2;
				if(n%2!=0)
					i++;
			}else{ //只有1题
				i=1;
			}
			// Each pass writes one plan; pL tracks the last plan number written, and the next
			// group continues from it.
			for (m1=1;m1<=i;m1++){
				//题号格式为N1后接本组的题目序号，以逗号分隔
				str2=k1+1 > publicGroupOneCount ? "N1"+String.valueOf(k1) : "N1"+k1+","+(k1+1);

				publicPlan[m1]=str2;
				pL=m1;

				// Advancing by two; once past the last single-choice position the loop stops even
				// if i has not been reached.
				k1=k1+2;
				if(k1>publicGroupOneCount)
					break;
			}
		}
		/* 列出第2部分的大题目 */
		n=publicGroupTwoCount;
		if(n>0){
			// Records the plan number where multiple choice starts; pL carries on from the
			// single-choice plans so publicPlan stays contiguous from 1.
			publicGroupTwoPlanStart=pL+1;
			if(n>=2){
				i=n/2;
				if(n%2!=0)
					i++;
			}else{ //只有1题
				i=1;
			}
			// Multiple-choice positions follow directly after the single-choice ones; with five
			// single-choice questions they start at 6 and the first plan reads "N26,7".
			k1=publicGroupOneCount+1;//出题序号继续
			for (m1=1;m1<=i;m1++){
				//题号格式为N2后接本组的题目序号
				str2=k1+1>(publicGroupOneCount+publicGroupTwoCount) ? "N2"+String.valueOf(k1) : "N2"+k1+","+(k1+1);
				pL++;
				publicPlan[pL]=str2;
				k1=k1+2;
			}
		}
		/* 列出第3部分的大题目 */
		n=publicGroupThreeCount;
		//存在第3部分的大题目
		if(n>0){
			// True/false questions are grouped up to six per plan, the last plan taking any
			// remainder.
			publicGroupThreePlanStart=pL+1; //记录第3部分的起始序号
			if(n>=6){  //不少于6题
				// i is the ceiling of n/6. Example with eight questions starting at position 11:
				// "N311,12,13,14,15,16" and then "N317,18".
				i=n/6; //N题分成组，每组6题
				if(n%6!=0)
					i++;
			}else{
				i=1;
			}
			// Positions after both choice groups; e.g. five single and four multiple-choice
			// questions put the first true/false position at 10.
			k1=publicGroupOneCount+publicGroupTwoCount+1;//出题序号继续
			j=n;
			for(m1=1;m1<=i;m1++){
				str2="";
				// A full plan of six consumes six from j; a remainder of 1 to 5 goes through the
				// switch, and a remainder of 0 ends the loop without adding an empty plan.
				if(j>=6){
					str2="N3"+k1+","+(k1+1)+","+(k1+2)+","+(k1+3)+","+(k1+4)+","+(k1+5);
					j=j-6;
					//刚好一组
					pL++;
					publicPlan[pL]=str2;
					k1=k1+6;
				}else{
					//对于不是6的倍数的题目组合
					switch(j){
						case 1:
							str2="N3"+String.valueOf(k1);
							break;
						case 2:
							str2="N3"+k1+","+(k1+1);
							break;
						case 3:
							str2="N3"+k1+","+(k1+1)+","+(k1+2);
							break;
						case 4:
							str2="N3"+k1+","+(k1+1)+","+(k1+2)+","+(k1+3);
							break;
						case 5:
							str2="N3"+k1+","+(k1+1)+","+(k1+2)+","+(k1+3)+","+(k1+4);
							break;
						default:
							break;
					}
					if(j!=0){
						//剩余不足6题的一组
						pL++;
						publicPlan[pL]=str2;
					}else{
						break;
					}
				}
			}
		}
		// Zeroed so the second bank can reuse the same counters from scratch.
		publicGroupOneCount=0;publicGroupThreeCount=0; publicGroupTwoCount=0;
		// pL now equals the number of first-bank plans; it keeps counting through the second bank
		// to give totalPlanCount.
		publicPlanCount=pL;

		publicTopicCountLast=0;

		//公文写作部分
		documentCursor.moveToFirst();
		// Same scan as the first bank: positions restart at 1 and documentTopicIds receives at
		// most 100 indexes.
		for (n=1;!documentCursor.isAfterLast();){
			j = documentCursor.getInt(6);  //取题目的错题次数
			if (j > 3) {     // 只挑选题目的错题次数大于3的出题
				i = documentCursor.getInt(0);  //索引号
				// The second bank uses different type boundaries: up to 150 single choice, 151 to
				// 220 multiple choice, above 220 true/false.
				if (i <= 150)
					publicGroupOneCount++;
				if (i > 150 && i < 221)
					publicGroupTwoCount++;
				if (i > 220)
					publicGroupThreeCount++;
				documentTopicIds[n] = i;  //存入题目索引
				publicTopicCountLast=n;
				n++;
				if (n>100){
					break;
				}
			}
			documentCursor.moveToNext(); //试探下一个题目
		}
		// As before, n is one past the last stored position, so documentTopicCount is the number
		// picked.
		n--;
		documentTopicCount=n;//题库2实际的总题数
		//pL继续累计2个部分的总计划数，pS为公文写作部分的计划数
		n=publicGroupOneCount;
		// Same grouping as the first bank, except each plan goes to documentPlan[pS] with pS
		// restarting at 1, while pL still advances for the combined total.
		if(n>0){
			hasPublicSection=1;
			//顺序从头开始相邻的2题组成一组题目计划，如果最后剩余1个则单独一组
			k1=1; //题目索引开始
			if(n>=2){
				i=n/2;
				if(n%2!=0)
					i++;
			}else{ //只有1题
				i=1;
			}
			for (m1=1;m1<=i;m1++){
				//题号格式为N1后接本组的题目序号，以逗号分隔
				str2=k1+1 > publicGroupOneCount ? "N1"+String.valueOf(k1) : "N1"+k1+","+(k1+1);

				pS++;
				pL++;
				documentPlan[pS]=str2;
				k1=k1+2;
				if(k1>publicGroupOneCount)
					break;
			}
		}

		/* 列出第2部分的大题目 */
		n=publicGroupTwoCount;
		if(n>0){
			// The start markers are overwritten here with numbers on the combined pL count.
			publicGroupTwoPlanStart=pL+1;
			if(n>=2){
				i=n/2;
				if(n%2!=0)
					i++;
			}else{ //只有1题
				i=1;
			}
			// Positions restart within the second bank, so its first multiple-choice plan follows
			// that bank's own single-choice positions.
			k1=publicGroupOneCount+1;//出题序号继续
			for (m1=1;m1<=i;m1++){
				//题号格式为N2后接本组的题目序号
				str2=k1+1>(publicGroupOneCount+publicGroupTwoCount) ? "N2"+String.valueOf(k1) : "N2"+k1+","+(k1+1);
				pS++;
				pL++;
				documentPlan[pS]=str2;
				k1 = k1 + 2;
			}
		}
		/* 列出第3部分的大题目 */
		n=publicGroupThreeCount;
		//存在第3部分的大题目
		if(n>0){
			// Like the marker above, this start number is on the combined count, not on pS.
			publicGroupThreePlanStart = pL + 1; //记录公文写作部分第3部分的起始序号
			if(n>=6){  //不少于6题
				i = n / 6; //N题分成组，每组6题
				if (n % 6 != 0)
					i++;
			} else {
				i = 1;
			}
			k1 = publicGroupOneCount + publicGroupTwoCount + 1;//出题序号继续
			j = n;
			for (m1 = 1; m1 <= i; m1++) {
				str2 = "";
				if (j >= 6) {
					str2 = "N3" + k1 + "," + (k1 + 1) + "," + (k1 + 2) + "," + (k1 + 3) + "," + (k1 + 4) + "," + (k1 + 5);
					j = j - 6;
					//刚好一组
					pL++;
					// Writing to pS + 1 before incrementing pS lands in the same slot as the
					// remainder branch, which increments first.
					documentPlan[pS + 1] = str2;
					k1 = k1 + 6;
					pS++;
				} else {
					//对于不是6的倍数的题目组合
					switch (j) {
						case 1:
							str2 = "N3" + String.valueOf(k1);
							break;
						case 2:
							str2 = "N3" + k1 + "," + (k1 + 1);
							break;
						case 3:
							str2 = "N3" + k1 + "," + (k1 + 1) + "," + (k1 + 2);
							break;
						case 4:
							str2 = "N3" + k1 + "," + (k1 + 1) + "," + (k1 + 2) + "," + (k1 + 3);
							break;
						case 5:
							str2 = "N3" + k1 + "," + (k1 + 1) + "," + (k1 + 2) + "," + (k1 + 3) + "," + (k1 + 4);
							break;
						default:
							break;
					}
					if (j != 0) {
						//剩余不足6题的一组
						pS++;
						pL++;
						documentPlan[pS] = str2;
					} else {
						break;
					}
				}
			}
		}
		// First-bank plans plus second-bank plans; onCreate checks this before showing anything.
		totalPlanCount=pL; //2个部分的总计划数
		documentPlanCount=pS;
		//关闭游标
		documentCursor.close();
	}  //Pickup()


    /*
    *   作用：从3个范围内各抽取不重复的随机数
    *         50个1到80；10个81到135；40个136到223
    */
	public void Randomize() {
		Random rand = new Random();   //随机数的接口变量
		Set<Integer> set = new HashSet<>();

		// Set.add ignores a value already present, so this keeps drawing until 50 distinct values
		// are held; it can finish only because 50 does not exceed the 80 possible values.
		while (set.size() < 50) {
			set.add(rand.nextInt(80)+1); //1到80之间的随机数
		}
		int k=1;
		int num;
		for (Integer num1 : set) {
			if (k==51)
				break;
			k++;
		}
		k=50;
		for (int i = k; i > 0; i--) {
			num = rand.nextInt(i+1)+1;
		}

		set.clear();
		while (set.size() < 10) {
			// Same distinct draw, ten values out of the 55 in this range.
			set.add(rand.nextInt(55)+81); //81到135之间的随机数
		}
		k=51;
		for (Integer num1 : set) {
			if (k==61)
				break;
			k++;
		}
		k=60;
		for (int i = k; i > 51; i--) {
			num = rand.nextInt(10);
		}

		set.clear();
		while (set.size() < 40) {
			// Forty distinct values out of the 88 in this range.
			set.add(rand.nextInt(88)+136); //136到223之间的随机数
		}
		k=61;
		for (Integer num1 : set) {
			if (k==101)
				break;
			k++;
		}
		k=100;
		for (int i = k; i > 61; i--) {
			num = rand.nextInt(40);
		}
	}


    /*
     使用List<> 和 Collections 列表化，进行排序随机化处理
    */
	public void Randomize_list() {
		int k=0,k1=0,k2=0;
		// Each range is listed in order and then shuffled, which gives a random permutation with
		// no repeats, without the retry loop of drawing into a set.
		List<Integer> list = new ArrayList<>();

		for (int i1 = 1; i1 <= 80; i1++) {
			list.add(i1);
		}

		Collections.shuffle(list); // 随机顺序排列

		//取前50个(1-80)
		k1 = 1;
		for (int i1 = 50; i1 < 51; i1++) {
			k1++;
		}

		//再取10个(81-135)
		list.clear();
		for (int i1 = 81; i1 < 136; i1++) {
			list.add(i1);
		}

		Collections.shuffle(list); // 随机顺序排列

		k2 = 51;
		for (int i1 = 60; i1 < 61; i1++ ) {
			k2++;
		}

		//再取40个(136-223)
		list.clear();
		for (int i1 = 136; i1 < 224; i1++) {
			list.add(i1);
		}

		Collections.shuffle(list); // 随机顺序排列

		k=61;
		for (int i1 = 100; i1 < 101; i1++) {
			k++;
		}
	}//Randomize_list();

    /*
    * 作用：type为1或2时，从publicPlan[], documentPlan[]读出一组题目，然后搜索数据库列出资料，显示在屏幕中；
    *       type为3时，批改答案，更新题目的错误次数，生成错题报告
    * 输入：
    *  SQLiteDatabase db：数据库，公务员法部分或是公文写作部分
    *  int StartPlan： 题目计划的顺序号，下标从1开始计数，2个部分分别计数
    *  type：1为公务员法部分；2为公文写作部分；3为交卷
    *  topicids：该部分的题目索引数组
    * 注意：每组有1到2个单选题或多选题，或者1到6个判断题，每组读取的结果放在相同的控件中
    */
	public void ReadfromSQLite(SQLiteDatabase db, int StartPlan, int type, int topicids[]){
		// For types 1 and 2 it shows plan number StartPlan from the current mode's plan list,
		// using topicids to turn set positions into bank indexes; type 3 grades. Every view it
		// looks up must already be inflated by setContentView.
		Cursor cursor = null;
		int i, j, temp, k, i1;
		String str="",str1,str2;

		// Types 1 and 2 only redraw the page; only type 3 changes the database.
		if (type < 3) {
            //设置“下一个”按钮可见状态
			Button nextButton=(Button)findViewById(R.id.button5);
            nextButton.setVisibility(View.VISIBLE);
            nextButton.setEnabled(true);

            // Next is disabled on the last plan of the final section: the second bank's last plan
            // when that bank has plans, otherwise the first bank's last plan. A plan number beyond
            // the end returns before anything is redrawn.
            if(documentPlanCount>0){
			    if(currentIndex == documentPlanCount && mode == 2){
		    		//设置“下一个”按钮为无效
		    		nextButton.setEnabled(false);
			    }
		    	if(currentIndex > documentPlanCount && mode == 2){
		    		//设置“下一个”按钮为无效
		    		nextButton.setEnabled(false);
		    		return;
		    	}
            }else{ //仅公务员法部分
                if(currentIndex == publicPlanCount){
                    //设置“下一个”按钮为无效
                    nextButton.setEnabled(false);
                }
                if(currentIndex > publicPlanCount){
                    //设置“下一个”按钮为无效
                    nextButton.setEnabled(false);
                    return;
                }
            }
			// Previous is hidden only on the first plan of the first section shown: plan 1 in mode
			// 1, or plan 1 of the second bank when the first bank has no plans.
			if(StartPlan == 1 && (publicPlanCount == 0 || mode == 1)){
				Button prebutton=(Button)findViewById(R.id.button8);
				prebutton.setVisibility(View.INVISIBLE);
			}else{
				Button prebutton=(Button)findViewById(R.id.button8);
				prebutton.setVisibility(View.VISIBLE);
			}
			// Must come before cls, because clearing the groups and unchecking the boxes fires
			// their listeners.
			suppressRecord = true; //阻止事件发生
			cls(); //重置选择结果

			// The type 1 query uses the db argument; type 2 always queries documentDb, whatever db
			// is passed.
			if (type == 1){
				cursor = db.query("topic_table", new String[]{
								"toptic_index", "title", "toptic1",
								"toptic2", "toptic3", "toptic4","toptic5","answer"},
						null, null, null, null, null);
				str = publicPlan[StartPlan];
			}
			if (type == 2){
				cursor = documentDb.query("topic_table", new String[]{
								"toptic_index", "title", "toptic1",
								"toptic2", "toptic3", "toptic4","toptic5","answer"},
						null, null, null, null, null);
				str = documentPlan[StartPlan];
			}

			//为空，返回
			if(str=="") return;
			//抽取题目序号
			str2 = str.substring(0, 2);//大题号N1、N2或N3，占前2个字符
			// The text after the two-character prefix is split on commas, e.g. "N26,7" gives
			// prefix "N2" and positions "6" and "7"; each str3 slot is later reused as scratch for
			// fetched column text.
			str1 = str.substring(2, str.length());
			String str3[] = str1.split(","); //字符串分割为字符串数组

			// tag stays 0 for any other prefix, in which case no view is filled.
			i1=0;
			int tag=0;
			if(str2.equals("N1")) tag=1;
			if(str2.equals("N2")) tag=2;
			if(str2.equals("N3")) tag=3;

			try {
				if (tag==1){
					//单项选择题，每组最多2题
					for (i1 = 0; i1 < str3.length; i1++){
						// The slot number i1 decides which widgets receive this question: slot 0
						// goes to the upper title and option set, slot 1 to the lower one.
						j = Integer.parseInt(str3[i1]); //获取当前需要取出内容的题目序号
						// Each position rescans the cursor from the first row, and the views are
						// filled when the row's index equals topicids[j].
						cursor.moveToFirst();

						while (!cursor.isAfterLast()) {
							k = cursor.getInt(0);  //取题库的当前索引
							if (k == topicids[j] && i1 == 0) {
								str3[i1] = cursor.getString(7);
								//记录题目序号,在用户selectbutton事件中记录最近的答案
								answerIndex1 = j;
								// Restores a saved answer for the current bank: mode picks the
								// array, and a letter A to D checks the matching radio button. The
								// button is hidden here and shown again below when its option text
								// is set.
								if (j > 0) {
									String tempStr = "";
									if (mode == 1) {
										tempStr = publicUserAnswers[j];
									} else {
										tempStr = "";
									}
									if (mode == 2) {
										tempStr = documentUserAnswers[j];
									}
									// A null entry means never answered, and the group keeps the
									// cleared state left by cls.
									if(tempStr != null) {
										switch (tempStr) {
											case "A":
												temp = 0;
												break;
											case "B":
												temp = 1;
												break;
											case "C":
												temp = 2;
												break;
											case "D":
												temp = 3;
												break;
											default:
												temp = -1;
												break;
										}
										// temp is the option's offset in the group, 0 for A
										// through 3 for D; -1, for any other text, checks nothing.
										switch (temp) {
											case 0:
												RadioButton rb = (RadioButton) group_temo.findViewById(R.id.radioButton1);
												rb.setChecked(true);
												rb.setVisibility(View.INVISIBLE);
												break;
											case 1:
												rb = (RadioButton) group_temo.findViewById(R.id.radioButton5);
												rb.setChecked(true);
												rb.setVisibility(View.INVISIBLE);
												break;
											case 2:
												rb = (RadioButton) group_temo.findViewById(R.id.radioButton6);
												rb.setChecked(true);
												rb.setVisibility(View.INVISIBLE);
												break;
											case 3:
												rb = (RadioButton) group_temo.findViewById(R.id.radioButton7);
												rb.setChecked(true);
												rb.setVisibility(View.INVISIBLE);
												break;
											default:
												break;
										}//switch(temp){
									}//if(tempStr!=null)
								} //if(j>0)
								//更新题目标题
								str3[i1] = cursor.getString(1);
								// The title is shown as position, dash, title, e.g. "7-" followed
								// by the text for set position 7.
								if (str3[i1] != "") {
									TextView textView1 = (TextView) findViewById(R.id.textView5);
									textView1.setText(j + "-" + str3[i1]);
									textView1.setVisibility(View.VISIBLE);
								}
								//更新题型标题
								TextView textView2 = (TextView) findViewById(R.id.textView2);
								textView2.setText("一、单项选择题");

								//设置4个答案选项
								str3[i1] = cursor.getString(2);
								if (str3[i1] != "") {
									RadioButton rb = (RadioButton) findViewById(R.id.radioButton1);
									rb.setText(str3[i1]);
									rb.setVisibility(View.VISIBLE);
								}
								str3[i1] = cursor.getString(3);
								if (str3[i1] != "") {
									RadioButton rb = (RadioButton) findViewById(R.id.radioButton5);
									rb.setText(str3[i1]);
									rb.setVisibility(View.VISIBLE);
								}
								str3[i1] = cursor.getString(4);
								if (str3[i1] != "") {
									RadioButton rb = (RadioButton) findViewById(R.id.radioButton6);
									rb.setText(str3[i1]);
									rb.setVisibility(View.VISIBLE);

								}
								str3[i1] = cursor.getString(5);
								if (str3[i1] != "") {
									RadioButton rb = (RadioButton) findViewById(R.id.radioButton7);
									rb.setText(str3[i1]);
									rb.setVisibility(View.VISIBLE);
								}
							}

							//当前处理的是第2个题
							if (k == topicids[j] && i1 == 1) {
								// Same steps as slot 0, for the second question of the pair, using
								// group_temo2 and answerIndex2.
								str3[i1] = cursor.getString(7);
								answerIndex2=j;
								//根据mode取出用户之前的答案
								if (j>0) {
									String tempStr="";
									if(mode==1){
										tempStr=publicUserAnswers[j];
									}else {
										tempStr="";
									}
									if(mode==2){
										tempStr= documentUserAnswers[j];
									}
									if(tempStr !=null) {
										switch (tempStr) {
											case "A":
												temp = 0;
												break;
											case "B":
												temp = 1;
												break;
											case "C":
												temp = 2;
												break;
											case "D":
												temp = 3;
												break;
											default:
												temp = -1;
												break;
										}
										switch (temp) {
											case 0:
												RadioButton rb = (RadioButton) group_temo2.findViewById(R.id.radioButton8);
												rb.setChecked(true);
												rb.setVisibility(View.INVISIBLE);
												break;
											case 1:
												rb = (RadioButton) group_temo2.findViewById(R.id.radioButton9);
												rb.setChecked(true);
												rb.setVisibility(View.INVISIBLE);
												break;
											case 2:
												rb = (RadioButton) group_temo2.findViewById(R.id.radioButton10);
												rb.setChecked(true);
												rb.setVisibility(View.INVISIBLE);
												break;
											case 3:
												rb = (RadioButton) group_temo2.findViewById(R.id.radioButton11);
												rb.setChecked(true);
												rb.setVisibility(View.INVISIBLE);
												break;
											default:
												break;
										}
									}//if(tempStr!=null)
								}

								//设置题目标题
								str3[i1] = cursor.getString(1);
								if (str3[i1] != "") {
									TextView textView5 = (TextView) findViewById(R.id.textView6);
									textView5.setText(j + "-" + str3[i1]);
									textView5.setVisibility(View.VISIBLE);
								}
								//设置与第二个单项题目相关的内容
								str3[i1] = cursor.getString(2);
								if (str3[i1] != "") {
									RadioButton rb = (RadioButton) findViewById(R.id.radioButton8);
									rb.setText(str3[i1]);
									rb.setVisibility(View.VISIBLE);
								}
								str3[i1] = cursor.getString(3);
								if (str3[i1] != "") {
									RadioButton rb = (RadioButton) findViewById(R.id.radioButton9);
									rb.setText(str3[i1]);
									rb.setVisibility(View.VISIBLE);
								}
								str3[i1] = cursor.getString(4);
								if (str3[i1] != "") {
									RadioButton rb = (RadioButton) findViewById(R.id.radioButton10);
									rb.setText(str3[i1]);
									rb.setVisibility(View.VISIBLE);
								}
								str3[i1] = cursor.getString(5);
								if (str3[i1] != "") {
									RadioButton rb = (RadioButton) findViewById(R.id.radioButton11);
									rb.setText(str3[i1]);
									rb.setVisibility(View.VISIBLE);
								}
							}
							cursor.moveToNext();
						}
					}
				}
				if (tag==2){
					//多项选择题，每组最多2题，选项A  B  C  D
					for (i1 = 0; i1 < str3.length; i1++){
						// Multiple choice uses the same slot scheme, with checkBox1 to 4 for slot
						// 0 and checkBox5 to 8 for slot 1.
						j = Integer.parseInt(str3[i1]); //获取当前需要取出内容的题目序号
						cursor.moveToFirst();
						while (!cursor.isAfterLast()) {
							k = cursor.getInt(0);  //取题库的当前索引
							//第1个题
							if (k == topicids[j] && i1 == 0) {
								str3[i1] = cursor.getString(7);
								answerIndex1=j;
								//根据mode取出用户之前的答案
								if (j>0) {
									String tempStr="";
									if(mode==1){
										tempStr=publicUserAnswers[j];
									}else {
										tempStr="";
									}
									if(mode==2){
										tempStr= documentUserAnswers[j];
									}
								   	if (tempStr!=null) {
										// Each letter found anywhere in the stored answer checks
										// its box, e.g. "AC" checks the A and C boxes of the upper
										// set; with suppressRecord set these checks do not rewrite
										// the answer.
										if (tempStr.indexOf("A") > -1) { //选择了A项,
											CheckBox checkBox1 = (CheckBox) findViewById(R.id.checkBox1);
											checkBox1.setVisibility(View.VISIBLE);
											checkBox1.setChecked(true);
										}
										if (tempStr.indexOf("B") > -1) {  //选择了B项
											CheckBox checkBox1 = (CheckBox) findViewById(R.id.checkBox2);
											checkBox1.setVisibility(View.VISIBLE);
											checkBox1.setChecked(true);
										}
										if (tempStr.indexOf("C") > -1) {
											CheckBox checkBox1 = (CheckBox) findViewById(R.id.checkBox3);
											checkBox1.setVisibility(View.VISIBLE);
											checkBox1.setChecked(true);
										}
										if (tempStr.indexOf("D") > -1) {
											CheckBox checkBox1 = (CheckBox) findViewById(R.id.checkBox4);
											checkBox1.setVisibility(View.VISIBLE);
											checkBox1.setChecked(true);
										}
									}//if(tempStr!=null)
								}
								//将取出的标题和4个答案选项显示到UI
								TextView textView2 = (TextView) findViewById(R.id.textView2);
								// The section heading is set by the slot 0 question only.
								textView2.setText("二、多项选择题");

								str3[i1] = cursor.getString(1);
								if (str3[i1] != "") {
									TextView textView5=(TextView) findViewById(R.id.textView5);
									textView5.setText(j+"-"+str3[i1]);
									textView5.setVisibility(View.VISIBLE);
								}

								str3[i1] = cursor.getString(2);
								if (str3[i1] != "") {
									CheckBox checkBox1=(CheckBox)findViewById(R.id.checkBox1);
									checkBox1.setText(str3[i1]);
									checkBox1.setVisibility(View.VISIBLE);
								}

								str3[i1] = cursor.getString(3);
								if (str3[i1] != "") {
									CheckBox checkBox1=(CheckBox)findViewById(R.id.checkBox2);
									checkBox1.setText(str3[i1]);
									checkBox1.setVisibility(View.VISIBLE);
								}

								str3[i1] = cursor.getString(4);
								if (str3[i1] != "") {
									CheckBox checkBox1=(CheckBox)findViewById(R.id.checkBox3);
									checkBox1.setText(str3[i1]);
									checkBox1.setVisibility(View.VISIBLE);
								}

								str3[i1] = cursor.getString(5);
								if (str3[i1] != "") {
									CheckBox checkBox1=(CheckBox)findViewById(R.id.checkBox4);
									checkBox1.setText(str3[i1]);
									checkBox1.setVisibility(View.VISIBLE);
								}

							}//if
							//当前处理的是第2个题
							if (k == topicids[j] && i1 == 1) {
								str3[i1] = cursor.getString(7);
								answerIndex2=j;
								//根据mode取出用户之前的答案

								if (j > 0) {
									String tempStr="";
									if(mode==1){
										tempStr=publicUserAnswers[j];
									}else {
										tempStr="";
									}
									if(mode==2){
										tempStr= documentUserAnswers[j];
									}
								   	if (tempStr!=null) {
										if (tempStr.indexOf("A") > -1) {
											CheckBox checkBox1 = (CheckBox) findViewById(R.id.checkBox5);
											checkBox1.setVisibility(View.VISIBLE);
											checkBox1.setChecked(true);
										}
										if (tempStr.indexOf("B") > -1) {
											CheckBox checkBox1 = (CheckBox) findViewById(R.id.checkBox6);
											checkBox1.setVisibility(View.VISIBLE);
											checkBox1.setChecked(true);
										}
										if (tempStr.indexOf("C") > -1) {
											CheckBox checkBox1 = (CheckBox) findViewById(R.id.checkBox7);
											checkBox1.setVisibility(View.VISIBLE);
											checkBox1.setChecked(true);
										}
										if (tempStr.indexOf("D") > -1) {
											CheckBox checkBox1 = (CheckBox) findViewById(R.id.checkBox8);
											checkBox1.setVisibility(View.VISIBLE);
											checkBox1.setChecked(true);
										}
									}//if(tempStr!=null)
								}
								//将取出的标题和4个答案选项显示到UI
								str3[i1] = cursor.getString(1);
								if (str3[i1] != "") {
									TextView textView5=(TextView) findViewById(R.id.textView6);
									textView5.setText(j+"-"+str3[i1]);
									textView5.setVisibility(View.VISIBLE);
								}

								str3[i1] = cursor.getString(2);
								if (str3[i1] != "") {
									CheckBox checkBox1=(CheckBox)findViewById(R.id.checkBox5);
									checkBox1.setText(str3[i1]);
									checkBox1.setVisibility(View.VISIBLE);
								}

								str3[i1] = cursor.getString(3);
								if (str3[i1] != "") {
									CheckBox checkBox1=(CheckBox)findViewById(R.id.checkBox6);
									checkBox1.setText(str3[i1]);
									checkBox1.setVisibility(View.VISIBLE);
								}

								str3[i1] = cursor.getString(4);
								if (str3[i1] != "") {
									CheckBox checkBox1=(CheckBox)findViewById(R.id.checkBox7);
									checkBox1.setText(str3[i1]);
									checkBox1.setVisibility(View.VISIBLE);
								}

								str3[i1] = cursor.getString(5);
								if (str3[i1] != "") {
									CheckBox checkBox1=(CheckBox)findViewById(R.id.checkBox8);
									checkBox1.setText(str3[i1]);
									checkBox1.setVisibility(View.VISIBLE);
								}

							}//if
							cursor.moveToNext();
						}//while
					}
				}
				// True/false plans use up to six slots, each with its own title view, answerIndex
				// field and T/F radio pair, from radioButton and radioButton2 for slot 0 to
				// radioButton18 and radioButton19 for slot 5.
				if (tag==3){
					//判断题，每组最多6题
					for(i1=0;i1<str3.length;i1++){
						j=Integer.parseInt(str3[i1]);

						cursor.moveToFirst();
						while (!cursor.isAfterLast()) {
							//设置题库的内容
							k=cursor.getInt(0);  //取题库的当前索引
							// Slot 0 fills textView9 and the first pair and points answerIndex1 at
							// this position.
							if (k==topicids[j]&&i1==0) {
								str3[i1] = cursor.getString(7);
								answerIndex1=j;
								if (j>0) {
									String str4="";

									if(mode==1){
										str4=publicUserAnswers[j];
									}else {
										str4="";
									}

									if(mode==2){
										str4=documentUserAnswers[j];
									}
								   	// A saved "T" checks the first button of the pair and "F" the
								   	// second; any other value leaves both clear.
								   	if (str4!=null) {
										if (str4.equals("T")) {
											RadioButton rb = (RadioButton) findViewById(R.id.radioButton);
											rb.setVisibility(View.VISIBLE);
											rb.setChecked(true);
										}
										if (str4.equals("F")) {
											RadioButton rb = (RadioButton) findViewById(R.id.radioButton2);
											rb.setVisibility(View.VISIBLE);
											rb.setChecked(true);
										}
									}
								}//if(j>0)
								//设置相应的内容
								TextView textView2=(TextView)findViewById(R.id.textView2);
								textView2.setText("三、判断题");

								str3[i1]=cursor.getString(1);
								if(str3[i1]!= "" ){
									TextView textView=(TextView)findViewById(R.id.textView9);
									textView.setVisibility(View.VISIBLE);
									textView.setText(j+"-"+str3[i1]);
								}
								// Both buttons of the pair are shown even with no saved answer,
								// since there is no option text to reveal them as with choice
								// questions.
								RadioButton rb=(RadioButton)findViewById(R.id.radioButton);
								rb.setVisibility(View.VISIBLE);
								rb=(RadioButton)findViewById(R.id.radioButton2);
								rb.setVisibility(View.VISIBLE);
							}
							// Slot 1 repeats the slot 0 steps with textView7,
							// radioButton3/radioButton4 and answerIndex2.
							if (k==topicids[j] && i1==1){
								str3[i1] = cursor.getString(7);
								answerIndex2=j;
								if (j>0) {
									String tampStr="";
									if(mode==1){
										tampStr=publicUserAnswers[j];
									}else {
										tampStr="";
									}

									if(mode==2){
										tampStr=documentUserAnswers[j];
									}
								  	if (tampStr!=null) {
										if (tampStr.equals("T")) {
											RadioButton rb = (RadioButton) findViewById(R.id.radioButton3);
											rb.setVisibility(View.VISIBLE);
											rb.setChecked(true);
										}
										if (tampStr.equals("F")) {
											RadioButton rb = (RadioButton) findViewById(R.id.radioButton4);
											rb.setVisibility(View.VISIBLE);
											rb.setChecked(true);
										}
									}//if(tampStr!=null)
								}
								//显示题目标题和判断选项
								str3[i1]=cursor.getString(1);
								if(str3[i1]!= "" ){
									TextView textView=(TextView)findViewById(R.id.textView7);
									textView.setVisibility(View.VISIBLE);
									textView.setText(j+"-"+str3[i1]);
								}

								RadioButton rb=(RadioButton)findViewById(R.id.radioButton3);
								rb.setVisibility(View.VISIBLE);
								rb=(RadioButton)findViewById(R.id.radioButton4);
								rb.setVisibility(View.VISIBLE);

							}
							// Slot 2 uses textView8, radioButton12/radioButton13 and answerIndex3.
							if (k==topicids[j] && i1==2){
								str3[i1] = cursor.getString(7);
								answerIndex3=j;
								if (j>0) {
									String str4="";
									if(mode==1){
										str4=publicUserAnswers[j];
									}else {
										str4="";
									}
									if(mode==2){
										str4=documentUserAnswers[j];
									}

								   	if (str4!=null) {
										if (str4.equals("T")) {
											RadioButton rb = (RadioButton) findViewById(R.id.radioButton12);
											rb.setVisibility(View.VISIBLE);
											rb.setChecked(true);
										}
										if (str4.equals("F")) {
											RadioButton rb = (RadioButton) findViewById(R.id.radioButton13);
											rb.setVisibility(View.VISIBLE);
											rb.setChecked(true);
										}
									}//if(str4!=null)
								}

								//显示题目标题和判断选项
								str3[i1]=cursor.getString(1);
								if(str3[i1]!= "" ){
									TextView textView=(TextView)findViewById(R.id.textView8);
									textView.setVisibility(View.VISIBLE);
									textView.setText(j+"-"+str3[i1]);
								}

								RadioButton rb=(RadioButton)findViewById(R.id.radioButton12);
								rb.setVisibility(View.VISIBLE);
								rb=(RadioButton)findViewById(R.id.radioButton13);
								rb.setVisibility(View.VISIBLE);

							}
							// Slot 3 uses textView10, radioButton14/radioButton15 and
							// answerIndex4.
							if (k==topicids[j] && i1==3){
								str3[i1] = cursor.getString(7);
								answerIndex4=j;
								if (j>1) {
									String s0="";
									if(mode==1){
										s0=publicUserAnswers[j];
									}else {
										s0="";
									}

									if(mode==2){
										s0=documentUserAnswers[j];
									}

								   	if (s0!=null) {
										if (s0.equals("T")) {
											RadioButton rb = (RadioButton) findViewById(R.id.radioButton14);
											rb.setVisibility(View.VISIBLE);
											rb.setChecked(true);
										}
										if (s0.equals("F")) {
											RadioButton rb = (RadioButton) findViewById(R.id.radioButton15);
											rb.setVisibility(View.VISIBLE);
											rb.setChecked(true);
										}
									}//if(s0!=null)
								}
								//显示题目标题和判断选项

								str3[i1]=cursor.getString(1);
								if(str3[i1]!= "" ){
									TextView textView=(TextView)findViewById(R.id.textView10);
									textView.setVisibility(View.VISIBLE);
									textView.setText(j+"-"+str3[i1]);
								}

								RadioButton rb=(RadioButton)findViewById(R.id.radioButton14);
								rb.setVisibility(View.VISIBLE);
								rb=(RadioButton)findViewById(R.id.radioButton15);
								rb.setVisibility(View.VISIBLE);
							}
							// Slot 4 uses textView11, radioButton16/radioButton17 and
							// answerIndex5.
							if (k==topicids[j] && i1==4){
								str3[i1] = cursor.getString(7);
								answerIndex5=j;
								if (j>1) {
									String s0="";
									if(mode==1){
										s0=publicUserAnswers[j];
									}else {
										s0="";
									}
									if(mode==2){
										s0=documentUserAnswers[j];
									}

								   	if (s0!=null) {
										if (s0.equals("T")) {
											RadioButton rb = (RadioButton) findViewById(R.id.radioButton16);
											rb.setVisibility(View.VISIBLE);
											rb.setChecked(true);
										}
										if (s0.equals("F")) {
											RadioButton rb = (RadioButton) findViewById(R.id.radioButton17);
											rb.setVisibility(View.VISIBLE);
											rb.setChecked(true);
										}
									}//if(s0!=null)
								}
								//显示题目标题和判断选项
								str3[i1]=cursor.getString(1);
								if(str3[i1]!= "" ){
									TextView textView=(TextView)findViewById(R.id.textView11);
									textView.setVisibility(View.VISIBLE);
									textView.setText(j+"-"+str3[i1]);
								}

								RadioButton rb=(RadioButton)findViewById(R.id.radioButton16);
								rb.setVisibility(View.VISIBLE);
								rb=(RadioButton)findViewById(R.id.radioButton17);
								rb.setVisibility(View.VISIBLE);

							}
							// Slot 5 uses textView12, radioButton18/radioButton19 and
							// answerIndex6.
							if (k==topicids[j] && i1==5){
								str3[i1] = cursor.getString(7);
								answerIndex6=j;
								if (j>0) {
									String s1="";
									if(mode==1){
										s1=publicUserAnswers[j];
									}else {
										s1="";
									}
									if(mode==2){
										s1=documentUserAnswers[j];
									}

								   	if (s1!=null) {
										if (s1.equals("T")) {
											RadioButton rb = (RadioButton) findViewById(R.id.radioButton18);
											rb.setVisibility(View.VISIBLE);
											rb.setChecked(true);
										}
										if (s1.equals("F")) {
											RadioButton rb = (RadioButton) findViewById(R.id.radioButton19);
											rb.setVisibility(View.VISIBLE);
											rb.setChecked(true);
										}
									}//if(s1!=null)
								}
								//显示题目标题和判断选项
								str3[i1]=cursor.getString(1);
								if(str3[i1]!= "" ){
									TextView textView=(TextView)findViewById(R.id.textView12);
									textView.setVisibility(View.VISIBLE);
									textView.setText(j+"-"+str3[i1]);
								}

								RadioButton rb=(RadioButton)findViewById(R.id.radioButton18);
								rb.setVisibility(View.VISIBLE);
								rb=(RadioButton)findViewById(R.id.radioButton19);
								rb.setVisibility(View.VISIBLE);

							}
							cursor.moveToNext();
						}
					}
				}
				cursor.close();
			} catch(ArrayIndexOutOfBoundsException ae){
				System.out.print("out array");
			}
		}

		//交卷：批改答案，更新错误次数，生成错题报告
		if (type == 3) {
			// Grading reopens both cursors: publicCursor on the db argument, documentCursor always
			// on documentDb; the submit dialog passes publicDb.
			publicCursor = db.query("topic_table", new String[]{"toptic_index",
					"title", "toptic1","toptic2","toptic3",
					"toptic4","toptic5","answer"},
					null,null,
					null,null,null);
			documentCursor=documentDb.query("topic_table", new String[]{"toptic_index",
					"title", "toptic1","toptic2","toptic3",
					"toptic4","toptic5","answer"},
					null,null,
					null,null,null);
			// Totals run across both banks and feed the summary line.
			int errorsanum = 0, rightnum = 0; //（错误数，正确数），为2个部分的总和
			int k1,k2;
			String answerString1="", correctAnswerString ="";
			//生产报告给用户查看
			//取出公务员法部分的各类题型（单项，多项，判断）
			if (publicTopicCount> 0) {
				reportText = reportText + "公务员法部分" + "\r\n";
				//取出每题的信息
				String qTitle,s2,s3,s4,s5;
				int c;
				int chuzhiSingle=0,chuzhiMulti=0,chuzhiJudge=0;

				//用索引类取出错误报告
				for (k2 = 1; k2 <= publicTopicCount; k2++) {
					// For each set position the whole cursor is scanned again to find the row with
					// that index, so grading cost grows with picked questions times bank rows.
					publicCursor.moveToFirst();
					while (!publicCursor.isAfterLast()) { //还没到最后1个结点
						k1 = publicCursor.getInt(0);  //取当前题目索引号
						// Matches the row for set position k2; k1 keeps that row's index for the
						// UPDATE below.
						if (k1 == publicTopicIds[k2]) {   //索引相同
							correctAnswerString = publicCursor.getString(7); //取DB题目对应的正确答案
							qTitle=publicCursor.getString(1);//读取题目标题
							s2=publicCursor.getString(2);
							s3=publicCursor.getString(3);
							s4=publicCursor.getString(4);
							s5=publicCursor.getString(5);

							//用户的答案
							answerString1="";
							// An unanswered question is compared as empty text.
							answerString1=publicUserAnswers[k2]!=null ? publicUserAnswers[k2] : "";
							//比对答案是否正确
							if (correctAnswerString.equals(answerString1)) {
								//正确数加1
								rightnum++;
								//判断这题的类型，这里使用正确结果的长度判断类型
								//1-->单项题目，>1-->多项题目，T或者F为判断题
								c=0;
								// c records the type of a correctly answered question: 1 for a
								// single letter other than T or F, 2 for longer answers, 3 for T
								// or F; the T/F test comes last, so it wins over the length test.
								if(correctAnswerString.length()==1){ //单项题
									if (!correctAnswerString.equals("T")&&!correctAnswerString.equals("F")) {
										c=1;
									}
								}else {
									if (correctAnswerString.length()>1) {
										c=2;
									}
								}
								if (correctAnswerString.equals("T")||correctAnswerString.equals("F")){
									c=3;
								}

								// A correct answer lowers the stored error count by one, not below
								// zero. Example: a count of 4 becomes 3, which fails Pickup's
								// greater-than-3 test, so the question drops out of the next
								// practice set.
								i = publicCursor.getInt(6);  //取题目对应的错误次数,DB中
								/* 答对了，将原错误次数减1，然后修改到DB中去
								* 如果错误次数=0,则不再修改（即不再处理）
								*/
								if (i > 0) {
									i--;
									db.execSQL("update topic_table set toptic5=? where toptic_index=?",
											new Object[]{i, k1});
								}
							} else { //答错了，将对应题目错误次数加1次，然后修改到DB中去
								// A wrong answer raises the count by one, e.g. 4 becomes 5; the
								// new value is written to toptic5 and printed in the report as the
								// wrong-answer count.
								i = publicCursor.getInt(6) + 1;
								db.execSQL("update topic_table set toptic5=? where toptic_index=?",
										new Object[]{i, k1});
								//判断题的答案显示为√或×
								if (correctAnswerString.equals("T")) {
									// True/false answers turn into marks for the report; the type
									// tests below then use the marks to tell true/false entries
									// from single-choice ones.
									correctAnswerString = "√";
								}
								if (correctAnswerString.equals("F")) {
									correctAnswerString = "×";
								}
								if (answerString1.equals("T")) {
									answerString1 = "√";
								}
								if (answerString1.equals("F")) {
									answerString1 = "×";
								}
								//1类题(单选题)，3：类题（判断题，可由T或者F识别）
								//case1：如果答案长度是1，按单项题来处理
								if(correctAnswerString.length()==1 && !correctAnswerString.equals("√")&& !correctAnswerString.equals("×")){
									//单项
									if(chuzhiSingle==0){
										// Each type heading is written once per bank, before that
										// bank's first wrong answer of the type, driven by the
										// chuzhi flags; entries follow in position order, so
										// headings appear in order of first occurrence.
										reportText=reportText+"---单项选择题---"+"\r\n";
										chuzhiSingle=1;
									}
								}
								//case2：如果答案长度>1，按多项题来处理
								BiaoshiDanxuanTimu1:

								if(correctAnswerString.length()>1){  //多项
									if(chuzhiMulti==0){
										reportText=reportText+"---多项选择题---"+"\r\n";
										chuzhiMulti=1;
									}
								}
								//判断题目
								BiaoshiPanduanTimu1:

								//当前部分，判断题标题只输出一次
								if(correctAnswerString.equals("√")||correctAnswerString.equals("×")){
									if(chuzhiJudge==0){
										reportText=reportText+"---判断题---"+"\r\n";
										chuzhiJudge=1;
									}
									// True/false entries carry no option lines; choice entries add
									// the four option texts before the answers.
									reportText=reportText+k2+"-"+qTitle+"\r\n"+"你的答案："+answerString1
											+" 正确答案："+correctAnswerString+"\r\n"+"答错次数："+i+"\r\n\r\n";
								}else{ //选择题
									reportText=reportText+k2+"-"+qTitle+"\r\n"+s2+"\r\n"+s3+"\r\n"+s4+"\r\n"+s5+"\r\n"+"你的答案："+answerString1
											+" 正确答案："+correctAnswerString+"\r\n"+"答错次数："+i+"\r\n\r\n";
								}
								// Counts wrong answers across both banks; it decides below whether
								// the report keeps any entries.
								errorsanum++;
							}
						}
						publicCursor.moveToNext();
					}
				}
			}
			publicCursor.close();
			//取出公文写作部分的各类题型（单项，多项，判断）

			//生产报告给用户查看
			if(documentTopicCount>0){

				// The second bank repeats the same grading, writing count changes to documentDb
				// and numbering entries by that bank's own positions.
				reportText=reportText+"公文写作部分"+"\r\n";
				//取出每题的信息
				String qTitle,s2,s3,s4,s5;

				int c;
				int chuzhiSingle=0,chuzhiMulti=0,chuzhiJudge=0;

				//用索引类取出错误报告
				for(k2=1;k2<=documentTopicCount;k2++){
					documentCursor.moveToFirst();
					while (!documentCursor.isAfterLast()){ //还没到最后1个结点
						k1= documentCursor.getInt(0);  //取当前题目索引号

						if(k1==documentTopicIds[k2]){   //索引相同

							correctAnswerString= documentCursor.getString(7); //取DB题目对应的正确答案
							qTitle= documentCursor.getString(1);//读取题目标题
							s2= documentCursor.getString(2);
							s3= documentCursor.getString(3);
							s4= documentCursor.getString(4);
							s5= documentCursor.getString(5);

							//用户的答案
							answerString1="";
							answerString1=documentUserAnswers[k2]!=null ? documentUserAnswers[k2] : "";

							//比对答案是否正确
							if(correctAnswerString.equals(answerString1)){
								//正确数加1
								rightnum++;
								//判断这题的类型，这里使用正确结果的长度判断类型
								//1-->单项题目，>1-->多项题目，T或者F为判断题
								c=0;
								if(correctAnswerString.length()==1){ //单项题
									if (!correctAnswerString.equals("T")&&!correctAnswerString.equals("F")) {
										c=1;
									}
								}else{
									if (correctAnswerString.length()>1) {
										c=2;
									}
								}
								if (correctAnswerString.equals("T")||correctAnswerString.equals("F")){
									c=3;
								}
								i = documentCursor.getInt(6);  //取题目对应的错误次数
								if(i>0){
									i--;
									//修改到DB 中去
									documentDb.execSQL("update topic_table set toptic5=? where toptic_index=?",
											new Object[]{i,k1});
								}

							}
							else{ //答错了，将对应题目错误次数加1次，然后修改到DB中去
								// Count changes for this bank always go to documentDb.
								i= documentCursor.getInt(6)+1;
								documentDb.execSQL("update topic_table set toptic5=? where toptic_index=?",
										new Object[]{i,k1});

								//判断题的答案显示为√或×
								if (correctAnswerString.equals("T")){
									correctAnswerString="√";
								}
								if (correctAnswerString.equals("F")){
									correctAnswerString="×";
								}
								if (answerString1.equals("T")){
									answerString1="√";
								}
								if (answerString1.equals("F")){
									answerString1="×";
								}
								///单项选择题标识
								//1类题(单选题)，3：类题（判断题，可由T或者F识别）
								//case1：如果答案长度是1，按单项题来处理
								BiaoshiDanxuanTimu2:
								{
									// The labelled blocks only group statements; nothing breaks to
									// the labels, so each block runs in turn.
									if(correctAnswerString.length()==1 && !correctAnswerString.equals("√")&& !correctAnswerString.equals("×")){
										//单项
										if(chuzhiSingle==0){
											reportText=reportText+"---单项选择题---"+"\r\n";
											chuzhiSingle=1;
										}
									}
								}
								//case2：如果答案长度>1，按多项题来处理
								BiaoshiDuoxiangTimu2:
								{
									if(correctAnswerString.length()>1){  //多项，公文写作
										if(chuzhiMulti==0){
											reportText=reportText+"---多项选择题---"+"\r\n";
											chuzhiMulti=1;
										}
									}
								}
								//判断题目
								BiaoshiPanduanTimu2:
								{
									//当前部分，判断题标题只输出一次
									if(correctAnswerString.equals("√")||correctAnswerString.equals("×")){
										if(chuzhiJudge==0){
											reportText=reportText+"---判断题---"+"\r\n";
											chuzhiJudge=1;
										}
										reportText=reportText+k2+"-"+qTitle+"\r\n"+"你的答案："+answerString1
												+" 正确答案："+correctAnswerString+"\r\n"+"答错次数："+i+"\r\n\r\n";

									}else{ //选择题


										reportText=reportText+k2+"-"+qTitle+"\r\n"+s2+"\r\n"+s3+"\r\n"+s4+"\r\n"+s5+"\r\n"+"你的答案："+answerString1
												+" 正确答案："+correctAnswerString+"\r\n"+"答错次数："+i+"\r\n\r\n";

									}
								}
								errorsanum++;
							}
						}
						documentCursor.moveToNext();
					}
				}
			}
			documentCursor.close();
			//报告加上标题
			reportText="错题分析："+"\r\n\r\n"+reportText;
			// The summary covers both banks, e.g. seven right and three wrong gives "正确7题。 错误3题。".
			summaryText="本次测试："+"\r\n"+"正确"+rightnum+"题"+"。"+" 错误"+errorsanum+"题。"+"\r\n";
			//如果没有错误
			if (errorsanum==0){
				// With no wrong answers the report is replaced by the summary alone, dropping the
				// bank headings.
				reportText=summaryText;
			}

			// Starts the score screen with both texts.
			scores();

		}
		// Reached after both display and grading, turning answer recording back on.
		suppressRecord=false;
	}//ReadfromSQLite

	//显示下一组或上一组题目，分不同的部分读取（公务员法或者公文写作）
	//type:  1：向后   2：向前
	public void changetoptics(int type){
		//标题的文件更新
		TextView textView=(TextView)findViewById(R.id.textView3);
		// Forward moves one plan ahead. Example: with three first-bank plans, going forward from
		// plan 3 in mode 1 gives 4, one past the end, so the index resets to 1, a toast announces
		// the second bank and mode becomes 2.
		if (type==1){
			//向后
			navigationCount++;  //正向点击计数器，每点击1次加1
			currentIndex++;
			if(publicPlanCount>0 && mode==1) { //题量大于0
				if(currentIndex <= publicPlanCount){
					mode = 1;
				}
				if(currentIndex > publicPlanCount && (currentIndex - publicPlanCount) == 1){ //前后跳题目时才进行提示
					currentIndex = 1;
					showtoast("提示：\r\n进入公文写作部分");
					mode = 2;
				}
			}
			// With no first-bank plans every forward step uses the second bank; onCreate's first
			// call relies on this to start there.
			if(publicPlanCount == 0 && totalPlanCount > 0){
				mode = 2;
			}

			if(mode == 1){
				textView.setText("高频错题练习(公务员法)：");
				ReadfromSQLite(publicDb,currentIndex,mode, publicTopicIds);
			}
			if(mode == 2){
				textView.setText("高频错题练习(公文写作)："); //部分2
				ReadfromSQLite(documentDb, currentIndex,mode, documentTopicIds);
			}
		}
		//减，向前
		if (type==2){
			navigationCount--;  //反向点击计数器，每点击1次减1
			// Backward: stepping below plan 1 of the second bank switches to the first bank at
			// plan 1, not at its last plan, and resets navigationCount. With no first-bank plans
			// the index is held at 1 and nothing is redrawn.
			currentIndex--;
			if(currentIndex == 0 && mode == 2){
				currentIndex = 1;
				if(publicPlanCount>0){
					mode = 1;
					navigationCount = 0;
					showtoast("提示：\r\n进入公务员法部分");
				}else{
					return;
				}
			}
			if(publicPlanCount <= 0 && totalPlanCount > 0){
				mode = 2;
			}
			if(mode == 1){
				textView.setText("高频错题练习(公务员法)：");
				ReadfromSQLite(publicDb, currentIndex,mode, publicTopicIds);
			}
			if(mode == 2){
				textView.setText("高频错题练习(公文写作)：");
				// The database argument does not matter here, since type 2 display always reads
				// documentDb; the ids are the second bank's.
				ReadfromSQLite(publicDb, currentIndex,mode, documentTopicIds);
			}
		}
	}//changetoptics



	/*  清除上次显示结果
	*	清除8个RadioGroup中的选择
	*   隐藏题目标题、单选钮和复选框，并取消复选框的勾选   */
	public void cls() {
		// Clearing each group fires its change listener with no selection, so callers set
		// suppressRecord first, as ReadfromSQLite does.
		RadioGroup rg = (RadioGroup) findViewById(R.id.radiogroup1);
		rg.clearCheck(); //选中的单选钮全部初始化为非选中状态
		rg = (RadioGroup) findViewById(R.id.radiogroup2);
		rg.clearCheck();
		rg = (RadioGroup) findViewById(R.id.radiogroup3);
		rg.clearCheck();
		rg = (RadioGroup) findViewById(R.id.radiogroup4);
		rg.clearCheck();
		rg = (RadioGroup) findViewById(R.id.radiogroup5);
		rg.clearCheck();
		rg = (RadioGroup) findViewById(R.id.radiogroup6);
		rg.clearCheck();
		rg = (RadioGroup) findViewById(R.id.radiogroup7);
		rg.clearCheck();
		rg = (RadioGroup) findViewById(R.id.radiogroup8);
		rg.clearCheck();  //清除判断题目选择


		// Title views are hidden; ReadfromSQLite shows only those its slots fill, so a plan with
		// fewer questions leaves the rest hidden.
		TextView textView = (TextView) findViewById(R.id.textView5);
		textView.setVisibility(View.INVISIBLE);
		textView = (TextView) findViewById(R.id.textView6);
		textView.setVisibility(View.INVISIBLE);
		textView = (TextView) findViewById(R.id.textView7);
		textView.setVisibility(View.INVISIBLE);
		textView = (TextView) findViewById(R.id.textView8);
		textView.setVisibility(View.INVISIBLE);
		textView = (TextView) findViewById(R.id.textView9);
		textView.setVisibility(View.INVISIBLE);
		textView = (TextView) findViewById(R.id.textView10);
		textView.setVisibility(View.INVISIBLE);
		textView = (TextView) findViewById(R.id.textView11);
		textView.setVisibility(View.INVISIBLE);
		textView = (TextView) findViewById(R.id.textView12);
		textView.setVisibility(View.INVISIBLE);

		// All twenty radio buttons are hidden, both choice sets and all six true/false pairs.
		RadioButton radiobutton =(RadioButton) findViewById(R.id.radioButton);
		radiobutton.setVisibility(View.INVISIBLE);
		radiobutton =(RadioButton) findViewById(R.id.radioButton1);
		radiobutton.setVisibility(View.INVISIBLE);
		radiobutton =(RadioButton) findViewById(R.id.radioButton2);
		radiobutton.setVisibility(View.INVISIBLE);
		radiobutton =(RadioButton) findViewById(R.id.radioButton3);
		radiobutton.setVisibility(View.INVISIBLE);
		radiobutton =(RadioButton) findViewById(R.id.radioButton4);
		radiobutton.setVisibility(View.INVISIBLE);
		radiobutton =(RadioButton) findViewById(R.id.radioButton5);
		radiobutton.setVisibility(View.INVISIBLE);
		radiobutton =(RadioButton) findViewById(R.id.radioButton6);
		radiobutton.setVisibility(View.INVISIBLE);
		radiobutton =(RadioButton) findViewById(R.id.radioButton7);
		radiobutton.setVisibility(View.INVISIBLE);
		radiobutton =(RadioButton) findViewById(R.id.radioButton8);
		radiobutton.setVisibility(View.INVISIBLE);
		radiobutton =(RadioButton) findViewById(R.id.radioButton9);
		radiobutton.setVisibility(View.INVISIBLE);
		radiobutton =(RadioButton) findViewById(R.id.radioButton10);
		radiobutton.setVisibility(View.INVISIBLE);
		radiobutton =(RadioButton) findViewById(R.id.radioButton11);
		radiobutton.setVisibility(View.INVISIBLE);
		radiobutton =(RadioButton) findViewById(R.id.radioButton12);
		radiobutton.setVisibility(View.INVISIBLE);
		radiobutton =(RadioButton) findViewById(R.id.radioButton13);
		radiobutton.setVisibility(View.INVISIBLE);
		radiobutton =(RadioButton) findViewById(R.id.radioButton14);
		radiobutton.setVisibility(View.INVISIBLE);
		radiobutton =(RadioButton) findViewById(R.id.radioButton15);
		radiobutton.setVisibility(View.INVISIBLE);
		radiobutton =(RadioButton) findViewById(R.id.radioButton16);
		radiobutton.setVisibility(View.INVISIBLE);
		radiobutton =(RadioButton) findViewById(R.id.radioButton17);
		radiobutton.setVisibility(View.INVISIBLE);
		radiobutton =(RadioButton) findViewById(R.id.radioButton18);
		radiobutton.setVisibility(View.INVISIBLE);
		radiobutton =(RadioButton) findViewById(R.id.radioButton19);
		radiobutton.setVisibility(View.INVISIBLE);

		// Unchecking fires each box's listener, which calls mulselectstring; with suppressRecord
		// set that returns empty without recording.
		CheckBox checkBox1=(CheckBox)findViewById(R.id.checkBox1);
		checkBox1.setVisibility(View.INVISIBLE);
		checkBox1.setChecked(false);
		checkBox1=(CheckBox)findViewById(R.id.checkBox2); //B
		checkBox1.setVisibility(View.INVISIBLE);
		checkBox1.setChecked(false);
		checkBox1=(CheckBox)findViewById(R.id.checkBox3); //C
		checkBox1.setVisibility(View.INVISIBLE);
		checkBox1.setChecked(false);
		checkBox1=(CheckBox)findViewById(R.id.checkBox4);  //D
		checkBox1.setVisibility(View.INVISIBLE);
		checkBox1.setChecked(false);
		checkBox1=(CheckBox)findViewById(R.id.checkBox5); //A
		checkBox1.setVisibility(View.INVISIBLE);
		checkBox1.setChecked(false);
		checkBox1=(CheckBox)findViewById(R.id.checkBox6);//B
		checkBox1.setVisibility(View.INVISIBLE);
		checkBox1.setChecked(false);
		checkBox1=(CheckBox)findViewById(R.id.checkBox7); //C
		checkBox1.setVisibility(View.INVISIBLE);
		checkBox1.setChecked(false);
		checkBox1=(CheckBox)findViewById(R.id.checkBox8); //D
		checkBox1.setVisibility(View.INVISIBLE);
		checkBox1.setChecked(false);
	}

	/**
	 * Created with the activity, so it handles messages on that thread; the timer thread stops the
	 * chronometer and shows the dialog through it instead of touching views itself.
	 */
	private Handler messageHandler = new Handler() {
		public void handleMessage(Message msg) {
			elapsedTimer.stop();
			endMessage("考试时间已到！");
			super.handleMessage(msg);
		}
	};

	/**
	 * Each run counts a tick and measures elapsed time from the chronometer base; past the limit
	 * it cancels itself and posts one message, so the time-up dialog appears once.
	 */
	TimerTask task = new TimerTask() {
		long time=0;
		public void run() {
			ticks++;
			/* 得到实际运行的时间 */
			time = SystemClock.elapsedRealtime() - elapsedTimer.getBase();
			// 50 × 60000 = 3,000,000 milliseconds of elapsedRealtime since the base.
			if (time > (50*60000)) {  //限定时间50分钟
				task.cancel();
				Message message = messageHandler.obtainMessage();
				messageHandler.sendMessage(message);
			}
		}
	};

	//显示提示，确认后关闭本界面
	public void endMessage(String msg){
		// A dialog whose only button closes the activity, so the user cannot stay on the page
		// after the message.
		AlertDialog.Builder bd= new AlertDialog.Builder(this, 5);
		bd.setMessage(msg);
		bd.setTitle("提示");
		bd.setCancelable(false); /* 表示不可以按返回键关闭 */
		bd.setNeutralButton("确认", new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface arg0,int arg1){
				finish();
			}
		});
		bd.show();
	}

	//多选提交，返回多选的字符串
	public String mulselectstring(String t0,int group){  /* 多选字符串得到 */
		int t;
		String t1="";
		// Returns empty while a redraw is in progress, so a programmatic check change leaves the
		// stored answer untouched.
		if (suppressRecord) return "";

		//得到多选项的字符串
		if (group==1){
			// Letters are appended in fixed A to D order from the upper four boxes, e.g. B and D
			// checked give "BD", and no box checked gives an empty string; the result is stored at
			// answerIndex1.
			CheckBox checkBox1=(CheckBox)findViewById(R.id.checkBox1); //A
			if (checkBox1.isChecked()) { //选择了A项
				t = 0;
			} else {
				t=1;
			}
			t1 = "";
			if (t == 0) {
				t1 = "A";
			}
			checkBox1=(CheckBox)findViewById(R.id.checkBox2); //B
			if (checkBox1.isChecked()) { //选择了B项
				t = 0;
			} else {
				t=1;
			}
			if (t == 0) {
				t1 = t1 + "B";
			}
			checkBox1=(CheckBox)findViewById(R.id.checkBox3); //C
			if (checkBox1.isChecked()) {
				t = 0;
			} else {
				t=1;
			}
			if (t == 0) {
				t1 = t1 + "C";
			}
			checkBox1=(CheckBox)findViewById(R.id.checkBox4);  //D

			if (checkBox1.isChecked()) {
				t = 0;
			} else {
				t=1;
			}
			if (t == 0) {
				t1 = t1 + "D";
			}

			// The early return above already covers suppressRecord, so by here recording always
			// goes ahead.
			if(!suppressRecord) recordanswertoSQLiteDb(publicDb,answerIndex1,t1);
		}
		// The lower boxes checkBox5 to checkBox8 build the answer for slot 1 and store it at
		// answerIndex2.
		if (group==2){
			CheckBox checkBox1=(CheckBox)findViewById(R.id.checkBox5); //A
			if (checkBox1.isChecked()) { //选择了A项
				t = 0;
			} else {
				t=1;
			}
			t1 = "";
			if (t == 0) {   //依次进行判断
				t1 = "A";
			}
			checkBox1=(CheckBox)findViewById(R.id.checkBox6); //B
			if (checkBox1.isChecked()) { //选择了B项
				t = 0;
			} else {
				t=1;
			}
			if (t == 0) {
				t1 = t1 + "B";
			}

			checkBox1=(CheckBox)findViewById(R.id.checkBox7);  //C
			if (checkBox1.isChecked()) { //选择了C项
				t = 0;
			} else {
				t=1;
			}
			if (t == 0) {  //累计
				t1 = t1 + "C";
			}

			checkBox1=(CheckBox)findViewById(R.id.checkBox8);  //D

			if (checkBox1.isChecked()) { //选择了D项
				t = 0;
			} else {
				t=1;
			}
			if (t == 0) {
				t1 = t1 + "D";
			}

			if(!suppressRecord) recordanswertoSQLiteDb(publicDb,answerIndex2,t1);
		}
		// Returns the built string so the listeners can keep it in multiAnswer1 or multiAnswer2.
		return t1;

	}//mulselectstring

	//显示不同类型的提示对话框
	public void myMessage(String msgStr,int s){
		// s selects the button actions: 0 shows only a confirm button that does nothing else, 1
		// grades on confirm, 2 closes the activity on confirm, and 3 opens the score screen on
		// cancel.
		AlertDialog.Builder bd= new AlertDialog.Builder(this, 5);
		bd.setMessage(msgStr);
		bd.setTitle("提示");
		bd.setCancelable(false); /* 表示不可以按返回键关闭 */
		bd.setNeutralButton("确认", new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface arg0,int arg1){
				// Grading passes plan 1 with type 3; the plan number is not read in grading, which
				// walks every picked position of both banks.
				if(s==1) ReadfromSQLite(publicDb, 1, 3, publicTopicIds); //交卷，生成报告
				if(s==2){ //返回主菜单
					finish();
				}
			}
		});
		if(s>0){
			bd.setNegativeButton("取消", new DialogInterface.OnClickListener(){
				public void onClick(DialogInterface arg0,int arg1){
					if(s==3){ //查看成绩
						scores();
					}
				}
			});
		}
		bd.show();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Requested before any setContentView, as Android requires for window features.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        //取出试题的2个数据库文件1,2
		String dataPath;
		// Both helpers use the same SQLitebase class with version 2; getReadableDatabase below
		// opens the files.
		dataPath=GetdataPath(1);
		SQLiteOpenHelper dbHelper1=new SQLitebase(getApplicationContext(),dataPath,null, 2);
		dataPath=GetdataPath(2);
		SQLiteOpenHelper dbHelper2=new SQLitebase(getApplicationContext(),dataPath,null, 2);

		try{
			publicDb=dbHelper1.getReadableDatabase();
			documentDb=dbHelper2.getReadableDatabase();
		}

		catch (SQLiteDatabaseCorruptException e){
			// 数据库损坏了
		}

		navigationCount=0; //点击次数为0
		flagF=0; flagG=1; //初始值

		// Runs before the layout is set because its result decides whether the practice page is
		// shown at all.
		Pickup();  //从2个数据库中列出高频错题，生成题目计划列表

		// With no plans in either bank the dialog closes the activity and no layout is inflated.
		if(totalPlanCount==0){
			endMessage("目没有高频错题！\n提示：在考试中,错误次数累计达到3次以上的题会被列为高频错题。\n每做对1次会减少该题的错误次数1次(包括在高频错题练习中)");
			return;
		}

		// The layout holds every title view, radio group and check box that the methods look up by
		// id, so nothing may draw a plan before this.
		setContentView(R.layout.normalexam_layout);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		Button nextButton=(Button)findViewById(R.id.button5);
		Button backButton=(Button)findViewById(R.id.button7);
		Button submitButton=(Button)findViewById(R.id.button6);
		Button prebutton=(Button)findViewById(R.id.button8);

		/* 清除几个地方显示的结果 */
		cls();

		// Starting at 0 in mode 1 makes the first forward step show plan 1; if the first bank has
		// no plans, that step switches to mode 2.
		currentIndex=0;
		mode=1;
		changetoptics(1); //显示第1组题目

		OnClickListener previous_on_click = new OnClickListener() {
			public void onClick(View v) {
				changetoptics(2); //向前
			}
		};

		OnClickListener back_on_click = new OnClickListener() {
			public void onClick(View v) {
				myMessage("确认要返回主菜单？",2);
			}
		};

		OnClickListener next_on_click = new OnClickListener() {
			public void onClick(View v) { /* 显示下一题 */
				changetoptics(1); //向后
			}
		};

		// 提交按钮：检查未答的题，然后确认交卷
		OnClickListener submit_on_click = new OnClickListener() {
			// Submitting is refused while any picked question lacks an answer; the dialog then
			// lists the positions for each bank.
			public void onClick(View v) {
				String s=Checkanynone();
				if(!s.equals("")){
					myMessage(s+"题没有选择，请返回重新答题！",0);
				}else{
					myMessage("确认现在结束测试吗？",1);
				}
			}
		};

		backButton.setOnClickListener(back_on_click);
		submitButton.setOnClickListener(submit_on_click);
		nextButton.setOnClickListener(next_on_click);
		prebutton.setOnClickListener(previous_on_click);

		// All eight boxes rebuild their slot's answer on both checking and unchecking, so the
		// stored string always matches the boxes ticked at that moment.
		CheckBox checkBox1=(CheckBox)findViewById(R.id.checkBox1);
		checkBox1.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
				if(arg1) {
					// 对勾选状态进行操作，true为勾选，false为取消勾选
					multiAnswer1 = mulselectstring("", 1);
				}
				else{
					multiAnswer1 = mulselectstring("", 1); //有取消操作
				}
			}});
		checkBox1=(CheckBox)findViewById(R.id.checkBox2); //B
		checkBox1.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
				if(arg1) {
					// 对勾选状态进行操作，true为勾选，false为取消勾选
					multiAnswer1=mulselectstring("",1);
				}
				else{
					multiAnswer1=mulselectstring("",1); //有取消操作
				}
			}});
		checkBox1=(CheckBox)findViewById(R.id.checkBox3); //C
		checkBox1.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
				if(arg1) {
					// 对勾选状态进行操作，true为勾选，false为取消勾选
					multiAnswer1=mulselectstring("",1);
				}
				else{
					multiAnswer1=mulselectstring("",1); //有取消操作
				}
			}});
		checkBox1=(CheckBox)findViewById(R.id.checkBox4); //D
		checkBox1.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
				if(arg1) {
					// 对勾选状态进行操作，true为勾选，false为取消勾选
					multiAnswer1=mulselectstring("",1);
				}
				else{
					multiAnswer1=mulselectstring("",1); //有取消操作
				}
			}});
		checkBox1=(CheckBox)findViewById(R.id.checkBox5);//A
		checkBox1.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
				if(arg1) {
					// 对勾选状态进行操作，true为勾选，false为取消勾选
					multiAnswer2=mulselectstring("",2);
				}
				else{
					multiAnswer2=mulselectstring("",2); //有取消操作
				}
			}});
		checkBox1=(CheckBox)findViewById(R.id.checkBox6); //B
		checkBox1.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
				if(arg1) {
					// 对勾选状态进行操作，true为勾选，false为取消勾选
					multiAnswer2=mulselectstring("",2);
				}
				else{
					multiAnswer2=mulselectstring("",2); //有取消操作
				}
			}});
		checkBox1=(CheckBox)findViewById(R.id.checkBox7);  //C
		checkBox1.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
				if(arg1) {
					// 对勾选状态进行操作，true为勾选，false为取消勾选
					multiAnswer2=mulselectstring("",2);
				}
				else{
					multiAnswer2=mulselectstring("",2); //有取消操作
				}
			}});
		checkBox1=(CheckBox)findViewById(R.id.checkBox8); //D
		checkBox1.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
				if(arg1) {
					// 对勾选状态进行操作，true为勾选，false为取消勾选
					multiAnswer2=mulselectstring("",2);
				}
				else{
					multiAnswer2=mulselectstring("A",2); //有取消操作
				}
			}});

		// Assigned after the first plan is drawn; on that first draw no answer is saved yet, so
		// the restore code that reads these fields does not run.
		group_temo = (RadioGroup) this.findViewById(R.id.radiogroup1);//选择题
		group_temo2 = (RadioGroup) this.findViewById(R.id.radiogroup2);//选择题
		group_temo3 = (RadioGroup) this.findViewById(R.id.radiogroup3);//判断题
		group_temo4 = (RadioGroup) this.findViewById(R.id.radiogroup4);//判断题
		group_temo5 = (RadioGroup) this.findViewById(R.id.radiogroup5);//判断题
		group_temo6 = (RadioGroup) this.findViewById(R.id.radiogroup6);//判断题
		group_temo7 = (RadioGroup) this.findViewById(R.id.radiogroup7);//判断题
		group_temo8 = (RadioGroup) this.findViewById(R.id.radiogroup8);//判断题

		// The first choice group maps its four buttons to A to D and stores the letter at
		// answerIndex1; clearCheck reports id -1, which leaves multiAnswer1 as it was.
		group_temo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				checkRadioButton = (RadioButton) group_temo.findViewById(checkedId);

				switch (checkedId){
					case R.id.radioButton1: multiAnswer1 = "A";break;
					case R.id.radioButton5: multiAnswer1 = "B";break;
					case R.id.radioButton6: multiAnswer1 = "C";break;
					case R.id.radioButton7: multiAnswer1 = "D";break;
					default: break;
				}
				// Recording goes by mode, so the same listener serves both banks; the recorder
				// does not read its db argument.
				if(!suppressRecord) recordanswertoSQLiteDb(publicDb,answerIndex1,multiAnswer1);
			}
		});
		group_temo2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				checkRadioButton = (RadioButton) group_temo2.findViewById(checkedId);

				switch (checkedId){
					case R.id.radioButton8: multiAnswer2 = "A";break;
					case R.id.radioButton9: multiAnswer2 = "B";break;
					case R.id.radioButton10: multiAnswer2 = "C";break;
					case R.id.radioButton11: multiAnswer2 = "D";break;
					default: break;
				}
				if(!suppressRecord) recordanswertoSQLiteDb(publicDb,answerIndex2,multiAnswer2);
			}
		});
		// Each true/false group maps its pair to "T" or "F" and records at its slot's answerIndex,
		// from answerIndex1 for group 3 to answerIndex6 for group 8.
		group_temo3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){//判断题

			@Override
			public void onCheckedChanged(RadioGroup arg0, int arg1) {
				checkRadioButton = (RadioButton) group_temo3.findViewById(arg1);

				switch (arg1){
					case R.id.radioButton:judgeAnswer1="T";break;
					case R.id.radioButton2:judgeAnswer1="F";break;
				}
				if(!suppressRecord) recordanswertoSQLiteDb(publicDb,answerIndex1,judgeAnswer1);
			}
		});

		group_temo4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){//判断题

			@Override
			public void onCheckedChanged(RadioGroup arg0, int arg1) {
				checkRadioButton = (RadioButton) group_temo4.findViewById(arg1);

				switch (arg1){
					case R.id.radioButton3:judgeAnswer2="T";break;
					case R.id.radioButton4:judgeAnswer2="F";break;
				}
				if(!suppressRecord) recordanswertoSQLiteDb(publicDb,answerIndex2,judgeAnswer2);
			}
		});
		group_temo5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){//判断题
			@Override
			public void onCheckedChanged(RadioGroup arg0, int arg1) {
				checkRadioButton = (RadioButton) group_temo5.findViewById(arg1);

				switch (arg1){
					case R.id.radioButton12:judgeAnswer3="T";break;
					case R.id.radioButton13:judgeAnswer3="F";break;

				}

				if(!suppressRecord) recordanswertoSQLiteDb(publicDb,answerIndex3,judgeAnswer3);
			}
		});
		group_temo6.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){//判断题
			@Override
			public void onCheckedChanged(RadioGroup arg0, int arg1) {
				checkRadioButton = (RadioButton) group_temo6.findViewById(arg1);

				switch (arg1){
					case R.id.radioButton14:judgeAnswer4="T";break;
					case R.id.radioButton15:judgeAnswer4="F";break;
				}

				if(!suppressRecord) recordanswertoSQLiteDb(publicDb,answerIndex4,judgeAnswer4);
			}
		});
		group_temo7.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){//判断题
			@Override
			public void onCheckedChanged(RadioGroup arg0, int arg1) {
				checkRadioButton = (RadioButton) group_temo7.findViewById(arg1);

				switch (arg1){
					case R.id.radioButton16:judgeAnswer5="T";break;
					case R.id.radioButton17:judgeAnswer5="F";break;
				}

				if(!suppressRecord) recordanswertoSQLiteDb(publicDb,answerIndex5,judgeAnswer5);
			}
		});
		group_temo8.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){//判断题
			@Override
			public void onCheckedChanged(RadioGroup arg0, int arg1) {
				checkRadioButton = (RadioButton) group_temo8.findViewById(arg1);

				switch (arg1){
					case R.id.radioButton18:judgeAnswer6="T";break;
					case R.id.radioButton19:judgeAnswer6="F";break;
				}

				if(!suppressRecord) recordanswertoSQLiteDb(publicDb,answerIndex6,judgeAnswer6);
			}
		});

	}

    /* 用户作出的答案变动，需要记录在用户答案数组中，等到用户再次回到该答案时，可以显示上次记录过的答案 */
	public void recordanswertoSQLiteDb(SQLiteDatabase db, int index, String answer){
		// Stores in memory only, in the current mode's array at the given set position; grading
		// later compares these strings with the bank's answers. Positions reach at most 100, well
		// within the 500 slots.
		if (mode == 1){
			publicUserAnswers[index] = answer;
		}
		if (mode == 2){
			documentUserAnswers[index] = answer;
		}
	}

	// 转向成绩界面
	public void scores(){
		// score is a separate activity; the full report travels under "report" and the summary
		// under "samplereport".
		Intent intent = new Intent(this, score.class);
		//通过intent对象将报告传给score
		intent.putExtra("report", reportText);
		intent.putExtra("samplereport", summaryText);
		startActivity(intent);
	}

	/**
	 * Shows a centred long toast; changetoptics uses it to announce a move between banks.
	 */
	public void showtoast(String str){
		Toast toast = Toast.makeText(getApplicationContext(),str,
				Toast.LENGTH_LONG);
		// 设置toast居中显示
		toast.setGravity(Gravity.CENTER,0,0);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.show();
	}

}
